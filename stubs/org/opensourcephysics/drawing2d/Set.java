// Replacement of the simulation runtime library (stubs/, see README.md): a set of members drawn alike;
// each property is one value for all or an array with one value per member.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Set extends Element {
  private final Element member;
  private int count;

  public Set(Element member) {
    this.member = member;
    properties = member.properties;
  }

  public void setNumberOfElements(int count) {
    this.count = count;
  }

  protected int count() {
    return count;
  }

  protected void draw(Graphics2D g, AffineTransform world, int i) {
    member.draw(g, world, i);
  }
}
