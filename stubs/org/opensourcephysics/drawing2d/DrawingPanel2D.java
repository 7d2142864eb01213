// Replacement of the simulation runtime library (stubs/, see README.md): a panel that draws its
// elements in world coordinates, minimumX..maximumX by minimumY..maximumY, with one scale for both
// axes when square, and a message in the bottom-left corner.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Maps the preferred world box onto the panel with a y-flipping transform, centring the box when
 * square scaling leaves room: a 400x200 panel over -1..1 both ways scales by 100 and leaves 100
 * pixels left and right.
 */
public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;
  private String message;

  public void addElement(Element element) {
    if (!elements.contains(element))
      elements.add(element);
  }

  public void setPreferredMinMax(double minimumX, double maximumX, double minimumY, double maximumY) {
    this.minimumX = minimumX;
    this.maximumX = maximumX;
    this.minimumY = minimumY;
    this.maximumY = maximumY;
  }

  public void setSquareAspect(boolean square) {
    this.square = square;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /** From world coordinates to this panel's pixels. */
  public AffineTransform getWorldTransform() {
    double width = maximumX - minimumX, height = maximumY - minimumY;
    double scaleX = getWidth() / width, scaleY = getHeight() / height;
    if (square)
      scaleX = scaleY = Math.min(scaleX, scaleY);
    double left = (getWidth() - scaleX * width) / 2, top = (getHeight() - scaleY * height) / 2;
    return new AffineTransform(scaleX, 0, 0, -scaleY, left - minimumX * scaleX, top + maximumY * scaleY);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform world = getWorldTransform();
    for (Element element : new ArrayList<Element>(elements))
      element.draw(g, world);
    if (message != null && !message.isEmpty()) {
      FontMetrics metrics = g.getFontMetrics();
      int width = metrics.stringWidth(message) + 8, height = metrics.getHeight() + 4;
      g.setColor(Color.YELLOW);
      g.fillRect(0, getHeight() - height, width, height);
      g.setColor(Color.BLACK);
      g.drawString(message, 4, getHeight() - 2 - metrics.getDescent());
    }
    g.dispose();
  }
}
