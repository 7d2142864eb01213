// Replacement of the simulation runtime library (stubs/, see README.md): a drawing panel in world
// coordinates, the parent of 2D elements.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlSwingElement {
  private DrawingPanel2D panel;
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;

  protected void create() {
    panel = new DrawingPanel2D();
  }

  protected Component getVisual() {
    return panel;
  }

  public void addDrawable(Element element) {
    panel.addElement(element);
    panel.repaint();
  }

  protected void apply(String property, Object value) {
    switch (property) {
    case "minimumX":
      minimumX = toDouble(value, minimumX);
      break;
    case "maximumX":
      maximumX = toDouble(value, maximumX);
      break;
    case "minimumY":
      minimumY = toDouble(value, minimumY);
      break;
    case "maximumY":
      maximumY = toDouble(value, maximumY);
      break;
    case "square":
      panel.setSquareAspect(toBoolean(value));
      break;
    case "BLmessage":
      panel.setMessage(value == null ? null : value.toString());
      break;
    default:
      super.apply(property, value);
    }
    panel.setPreferredMinMax(minimumX, maximumX, minimumY, maximumY);
    panel.repaint();
  }
}
