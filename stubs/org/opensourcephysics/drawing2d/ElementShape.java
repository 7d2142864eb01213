// Replacement of the simulation runtime library (stubs/, see README.md): a shape centred at x,y with
// full size sizeX,sizeY, of style ELLIPSE (the default), RECTANGLE or ROUND_RECTANGLE; or, with style
// ARROW, an arrow from x,y along sizeX,sizeY.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Closed shapes are filled, then outlined, only when those colours are set; an arrow's shaft
 * defaults to black, and its head is built in pixels after the transform, so it keeps its size at
 * any scale.
 */
public class ElementShape extends Element {
  private static final double HEAD = 8; // arrow head, in pixels

  protected void draw(Graphics2D g, AffineTransform world, int i) {
    AffineTransform toPixels = new AffineTransform(world);
    toPixels.concatenate(place(i));
    double sizeX = number("sizeX", i, 1), sizeY = number("sizeY", i, 1);
    Color line = color("lineColor", i), fill = color("fillColor", i);
    g.setStroke(new BasicStroke((float) number("lineWidth", i, 1)));
    String style = text("style", i, "ELLIPSE");
    if (style.equals("ARROW")) {
      Point2D start = toPixels.transform(new Point2D.Double(0, 0), null);
      Point2D end = toPixels.transform(new Point2D.Double(sizeX, sizeY), null);
      g.setColor(line != null ? line : Color.BLACK);
      g.draw(new java.awt.geom.Line2D.Double(start, end));
      double angle = Math.atan2(end.getY() - start.getY(), end.getX() - start.getX());
      Path2D head = new Path2D.Double();
      head.moveTo(0, 0);
      head.lineTo(-HEAD, -HEAD / 2);
      head.lineTo(-HEAD, HEAD / 2);
      head.closePath();
      AffineTransform atEnd = AffineTransform.getTranslateInstance(end.getX(), end.getY());
      atEnd.rotate(angle);
      g.setColor(fill != null ? fill : g.getColor());
      g.fill(atEnd.createTransformedShape(head));
      return;
    }
    Shape shape;
    if (style.equals("RECTANGLE"))
      shape = new Rectangle2D.Double(-sizeX / 2, -sizeY / 2, sizeX, sizeY);
    else if (style.equals("ROUND_RECTANGLE"))
      shape = new RoundRectangle2D.Double(-sizeX / 2, -sizeY / 2, sizeX, sizeY, Math.min(sizeX, sizeY) / 2,
          Math.min(sizeX, sizeY) / 2);
    else
      shape = new Ellipse2D.Double(-sizeX / 2, -sizeY / 2, sizeX, sizeY);
    shape = toPixels.createTransformedShape(shape);
    if (fill != null) {
      g.setColor(fill);
      g.fill(shape);
    }
    if (line != null) {
      g.setColor(line);
      g.draw(shape);
    }
  }
}
