// Replacement of the simulation runtime library (stubs/, see README.md): a button that runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlSwingElement {
  private JButton button;

  protected void create() {
    button = new JButton();
    button.addActionListener(e -> runActions("action"));
  }

  protected Component getVisual() {
    return button;
  }

  protected void apply(String property, Object value) {
    if (property.equals("text"))
      button.setText(String.valueOf(value));
    else if (property.equals("image"))
      button.setIcon(ResourceLoader.getIcon(String.valueOf(value)));
    else
      super.apply(property, value);
  }
}
