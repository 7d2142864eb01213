// Replacement of the simulation runtime library (stubs/, see README.md): a text centred at x,y, in a
// font whose size is in pixels, turned with the element's transformation.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class ElementText extends Element {
  protected void draw(Graphics2D g, AffineTransform world, int i) {
    String text = text("text", i, "");
    AffineTransform toPixels = new AffineTransform(world);
    toPixels.concatenate(place(i));
    Point2D at = toPixels.transform(new Point2D.Double(0, 0), null);
    Point2D along = toPixels.transform(new Point2D.Double(1, 0), null);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.translate(at.getX(), at.getY());
    g2.rotate(Math.atan2(along.getY() - at.getY(), along.getX() - at.getX()));
    Object font = get("font", i);
    if (font != null)
      g2.setFont(Font.decode(font.toString().replace(',', '-')));
    Color color = color("lineColor", i);
    g2.setColor(color != null ? color : Color.BLACK);
    FontMetrics metrics = g2.getFontMetrics();
    g2.drawString(text, -metrics.stringWidth(text) / 2f, (metrics.getAscent() - metrics.getDescent()) / 2f);
    g2.dispose();
  }
}
