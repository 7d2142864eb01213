// Replacement of the simulation runtime library (stubs/, see README.md): a scalar field, the grid z over
// minimumX..maximumX by minimumY..maximumY, in shades of its colormode in levels steps from the grid's
// lowest to its highest value; drawn smooth when plotType is INTERPOLATED.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.Element;

public class Plot2DWrapper extends Element {
  protected void draw(Graphics2D g, AffineTransform world, int index) {
    Object grid = properties.get("z");
    if (!(grid instanceof double[][]) || ((double[][]) grid).length == 0)
      return;
    double[][] z = (double[][]) grid;
    int nx = z.length, ny = z[0].length;
    double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
    for (double[] column : z)
      for (double value : column) {
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    int levels = Math.max(2, (int) number("levels", 0, 256));
    // colormode is read as one colour, with the grid shaded from black up to it; in the library's
    // scalar fields, a colour mode picks a palette such as spectrum or grayscale.
    Color mode = color("colormode", 0);
    if (mode == null)
      mode = Color.WHITE;
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < nx; i++)
      for (int j = 0; j < ny; j++) {
        double fraction = high > low ? (z[i][j] - low) / (high - low) : 0;
        double shade = Math.min(levels - 1, Math.floor(fraction * levels)) / (levels - 1);
        image.setRGB(i, ny - 1 - j, new Color((int) (mode.getRed() * shade), (int) (mode.getGreen() * shade),
            (int) (mode.getBlue() * shade)).getRGB());
      }
    Point2D corner = world.transform(new Point2D.Double(number("minimumX", 0, 0), number("maximumY", 0, 0)), null);
    Point2D opposite = world.transform(new Point2D.Double(number("maximumX", 0, 0), number("minimumY", 0, 0)), null);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, "INTERPOLATED".equals(get("plotType", 0))
        ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    g2.drawImage(image, (int) Math.round(corner.getX()), (int) Math.round(corner.getY()),
        (int) Math.round(opposite.getX() - corner.getX()), (int) Math.round(opposite.getY() - corner.getY()), null);
    g2.dispose();
  }
}
