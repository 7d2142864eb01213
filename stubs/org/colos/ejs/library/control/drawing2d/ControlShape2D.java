// Replacement of the simulation runtime library (stubs/, see README.md): a 2D shape.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlDrawable2D {
  private ElementShape shape;

  protected void create() {
    shape = new ElementShape();
  }

  protected Element getElement() {
    return shape;
  }
}
