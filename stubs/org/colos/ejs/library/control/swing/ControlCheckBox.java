// Replacement of the simulation runtime library (stubs/, see README.md): a check box bound to a boolean
// variable, with actions for on and off.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

public class ControlCheckBox extends ControlSwingElement {
  protected JToggleButton button;

  protected JToggleButton createButton() {
    return new JCheckBox();
  }

  protected void create() {
    button = createButton();
    button.addActionListener(e -> clicked());
  }

  protected void clicked() {
    boolean selected = button.isSelected();
    changeVariable(selected);
    runActions("action", selected ? "actionon" : "actionoff");
  }

  protected Component getVisual() {
    return button;
  }

  protected void apply(String property, Object value) {
    switch (property) {
    case "variable":
      button.setSelected(toBoolean(value));
      break;
    case "selected": // set by the program: the variable follows, no action runs
      button.setSelected(toBoolean(value));
      changeVariable(button.isSelected());
      break;
    case "text":
      button.setText(String.valueOf(value));
      break;
    default:
      super.apply(property, value);
    }
  }
}
