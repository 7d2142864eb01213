// Replacement of the simulation runtime library (stubs/, see README.md): a label.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JLabel;

public class ControlLabel extends ControlSwingElement {
  private JLabel label;

  protected void create() {
    label = new JLabel();
  }

  protected Component getVisual() {
    return label;
  }

  protected void apply(String property, Object value) {
    if (property.equals("text"))
      label.setText(String.valueOf(value));
    else
      super.apply(property, value);
  }
}
