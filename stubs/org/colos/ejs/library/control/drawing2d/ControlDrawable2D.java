// Replacement of the simulation runtime library (stubs/, see README.md): the base of elements drawn in
// a drawing panel. Literal values are turned into what the drawing uses: numbers, booleans, colours,
// and transformations (a literal number is degrees, "sh:a,b" a shear); bound values pass as they are.
package org.colos.ejs.library.control.drawing2d;

import java.awt.geom.AffineTransform;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlDrawable2D extends ControlElement {
  private static final Set<String> NUMBERS = new HashSet<String>(Arrays.asList("x", "y", "sizeX", "sizeY",
      "lineWidth", "minimumX", "maximumX", "minimumY", "maximumY", "levels"));
  private static final Set<String> COLORS = new HashSet<String>(Arrays.asList("lineColor", "fillColor",
      "colormode"));
  private ControlDrawingPanel panel;

  protected abstract Element getElement();

  public Object getObject() {
    return getElement();
  }

  protected void apply(String property, Object value) {
    if (property.equals("parent")) {
      panel = (ControlDrawingPanel) control.getElement(String.valueOf(value));
      panel.addDrawable(getElement());
      return;
    }
    if (value instanceof String) {
      String text = ((String) value).trim();
      if (NUMBERS.contains(property))
        value = toDouble(text, 0);
      else if (COLORS.contains(property))
        value = toColor(text);
      else if (property.equals("visible") || property.equals("pixelSize"))
        value = toBoolean(text);
      else if (property.equals("transformation"))
        value = toTransformation(text);
    }
    getElement().setProperty(property, value);
    if (panel != null)
      ((java.awt.Component) panel.getObject()).repaint();
  }

  private static AffineTransform toTransformation(String text) {
    if (text.startsWith("sh:")) {
      String[] shear = text.substring(3).split(",");
      return AffineTransform.getShearInstance(toDouble(shear[0], 0), toDouble(shear[1], 0));
    }
    return AffineTransform.getRotateInstance(Math.toRadians(toDouble(text, 0)));
  }
}
