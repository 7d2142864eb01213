// Replacement of the simulation runtime library (stubs/, see README.md): the base of windows. While
// windows are kept hidden (as a simulation is built), showing one is held back until they are not.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public abstract class ControlWindow extends ControlSwingElement {
  private static boolean keepHidden;
  private static final List<Window> heldBack = new ArrayList<Window>();

  public static synchronized void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (!hidden) {
      for (Window window : heldBack)
        window.setVisible(true);
      heldBack.clear();
    }
  }

  /** Shows the window now, or once windows are no longer kept hidden. */
  public static synchronized void show(Window window) {
    if (keepHidden) {
      if (!heldBack.contains(window))
        heldBack.add(window);
    } else {
      window.setVisible(true);
    }
  }

  static synchronized void hide(Window window) {
    heldBack.remove(window);
    window.setVisible(false);
  }

  /** Takes the window's content out of it, for an applet to show; the window stays hidden. */
  public abstract Component capture();
}
