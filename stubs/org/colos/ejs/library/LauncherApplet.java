// Replacement of the simulation runtime library (stubs/, see README.md): the base of an applet that
// runs a model.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The first Frame above the applet, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame))
      parent = parent.getParent();
    return (Frame) parent;
  }

  /** Puts the content of the model's window of that name into the applet. */
  public void captureWindow(Model model, String name) {
    Object element = ((EjsControl) model._getView()).getElement(name);
    Component content = element instanceof ControlWindow ? ((ControlWindow) element).capture()
        : model._getView().getComponent(name);
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
  }
}
