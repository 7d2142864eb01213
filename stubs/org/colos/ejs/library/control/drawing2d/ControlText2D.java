// Replacement of the simulation runtime library (stubs/, see README.md): a 2D text.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlDrawable2D {
  private ElementText text;

  protected void create() {
    text = new ElementText();
  }

  protected Element getElement() {
    return text;
  }
}
