// Replacement of the simulation runtime library (stubs/, see README.md): a frame, or a panel when the
// view is asked to build it as one. A frame with "exit" true ends the program when it is closed,
// through the simulation's onExit, unless it runs as an applet or in launcher mode: then the host
// ends the simulation.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private JFrame frame; // null when built as a panel
  private JPanel content;
  private boolean exit, captured;

  protected void create() {
    content = new JPanel();
    if (control.isWindowAsPanel(name))
      return;
    frame = new JFrame();
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closing();
      }
    });
  }

  /** Ends the program, or only hides the window when it is no exit frame or another program hosts it. */
  private void closing() {
    Simulation simulation = control.getSimulation();
    if (!exit || simulation.getModel()._isApplet() || OSPRuntime.isLauncherMode()) {
      hide(frame);
      return;
    }
    simulation.onExit();
    System.exit(0);
  }

  public Component capture() {
    captured = true;
    if (frame != null) {
      hide(frame);
      frame.setContentPane(new JPanel());
      frame.dispose();
    }
    return content;
  }

  public Object getObject() {
    return frame != null ? frame : content;
  }

  protected Component getVisual() {
    return content;
  }

  protected Container getContainer() {
    return content;
  }

  protected void apply(String property, Object value) {
    if (frame == null || captured) { // a panel: only what a panel has
      if (!property.equals("visible") && !property.equals("location"))
        super.apply(property, value);
      return;
    }
    switch (property) {
    case "title":
      frame.setTitle(String.valueOf(value));
      break;
    case "exit":
      exit = toBoolean(value);
      break;
    case "resizable":
      frame.setResizable(toBoolean(value));
      break;
    case "size":
      int[] size = toPair(value);
      frame.setSize(size[0], size[1]);
      frame.validate();
      break;
    case "location":
      int[] place = toPair(value);
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      Rectangle bounds = screen >= 0 && screen < screens.length
          ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
      frame.setLocation(bounds.x + place[0], bounds.y + place[1]);
      break;
    case "visible":
      if (toBoolean(value))
        show(frame);
      else
        hide(frame);
      break;
    default:
      super.apply(property, value);
    }
  }
}
