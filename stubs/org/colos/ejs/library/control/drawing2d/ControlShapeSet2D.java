// Replacement of the simulation runtime library (stubs/, see README.md): a set of numberOfElements
// shapes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlDrawable2D {
  private Set set;

  protected void create() {
    set = new Set(new ElementShape());
  }

  protected Element getElement() {
    return set;
  }

  protected void apply(String property, Object value) {
    if (property.equals("numberOfElements"))
      set.setNumberOfElements((int) toDouble(value, 0));
    else
      super.apply(property, value);
  }
}
