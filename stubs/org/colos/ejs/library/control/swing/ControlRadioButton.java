// Replacement of the simulation runtime library (stubs/, see README.md): a radio button. Radio buttons
// with the same parent are one group: selecting one clears the others and their variables.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlCheckBox {
  private boolean noUnselect;

  protected JToggleButton createButton() {
    return new JRadioButton();
  }

  protected void clicked() {
    if (!button.isSelected() && noUnselect) {
      button.setSelected(true);
      return;
    }
    if (button.isSelected())
      clearGroup();
    super.clicked();
  }

  private void clearGroup() {
    for (ControlElement element : control.getElements()) {
      if (element != this && element instanceof ControlRadioButton
          && ((ControlRadioButton) element).button.getParent() == button.getParent()
          && ((ControlRadioButton) element).button.isSelected())
        ((ControlRadioButton) element).apply("selected", false);
    }
  }

  protected void apply(String property, Object value) {
    if (property.equals("noUnselect"))
      noUnselect = toBoolean(value);
    else {
      if (property.equals("selected") && toBoolean(value))
        clearGroup();
      super.apply(property, value);
    }
  }
}
