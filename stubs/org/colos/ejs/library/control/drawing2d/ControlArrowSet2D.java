// Replacement of the simulation runtime library (stubs/, see README.md): a set of numberOfElements
// arrows, each from its x,y along its sizeX,sizeY.
package org.colos.ejs.library.control.drawing2d;

public class ControlArrowSet2D extends ControlShapeSet2D {
  protected void create() {
    super.create();
    getElement().setProperty("style", "ARROW");
  }
}
