// Replacement of the simulation runtime library (stubs/, see README.md): something drawn in a
// DrawingPanel2D, with its properties by name. A property is one value, or an array with one value
// per member of a set. "transformation" turns the element about its own x,y: a number is radians, an
// AffineTransform is applied as it is.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public abstract class Element {
  protected Map<String, Object> properties = new HashMap<String, Object>();

  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  /** How many members are drawn. */
  protected int count() {
    return 1;
  }

  /** Draws the visible members; world turns world coordinates into pixels. */
  public void draw(Graphics2D g, AffineTransform world) {
    for (int i = 0; i < count(); i++) {
      Object visible = get("visible", i);
      if (visible == null || Boolean.TRUE.equals(visible))
        draw(g, world, i);
    }
  }

  protected abstract void draw(Graphics2D g, AffineTransform world, int i);

  /** Member i's value: the array's entry, or the one value. */
  protected Object get(String name, int i) {
    Object value = properties.get(name);
    if (value != null && value.getClass().isArray())
      return i < Array.getLength(value) ? Array.get(value, i) : null;
    return value;
  }

  protected double number(String name, int i, double otherwise) {
    Object value = get(name, i);
    return value instanceof Number ? ((Number) value).doubleValue() : otherwise;
  }

  protected Color color(String name, int i) {
    Object value = get(name, i);
    return value instanceof Color ? (Color) value : null;
  }

  protected String text(String name, int i, String otherwise) {
    Object value = get(name, i);
    return value == null ? otherwise : value.toString();
  }

  /** From member i's own coordinates (origin at its x,y) to world coordinates. */
  protected AffineTransform place(int i) {
    AffineTransform place = AffineTransform.getTranslateInstance(number("x", i, 0), number("y", i, 0));
    Object turn = get("transformation", i);
    if (turn instanceof Number)
      place.rotate(((Number) turn).doubleValue());
    else if (turn instanceof AffineTransform)
      place.concatenate((AffineTransform) turn);
    return place;
  }
}
