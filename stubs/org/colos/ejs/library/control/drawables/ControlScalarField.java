// Replacement of the simulation runtime library (stubs/, see README.md): a scalar field drawn in a
// drawing panel.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.drawing2d.ControlDrawable2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlScalarField extends ControlDrawable2D {
  private Plot2DWrapper field;

  protected void create() {
    field = new Plot2DWrapper();
  }

  protected Element getElement() {
    return field;
  }
}
