// Replacement of the simulation runtime library (stubs/, see README.md): a panel.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

public class ControlPanel extends ControlSwingElement {
  private JPanel panel;

  protected void create() {
    panel = new JPanel();
  }

  protected Component getVisual() {
    return panel;
  }

  protected Container getContainer() {
    return panel;
  }
}
