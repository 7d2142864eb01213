// Replacement of the simulation runtime library (stubs/, see README.md): a button with an On and an Off
// state. Bound to a variable it shows On while the variable is true; a click runs actionOn in the On
// state and actionOff in the Off state.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlSwingElement {
  private JButton button;
  private boolean on = true;
  private String textOn = "", textOff = "", imageOn, imageOff;

  protected void create() {
    button = new JButton();
    button.addActionListener(e -> {
      boolean wasOn = on;
      on = !on;
      show();
      changeVariable(on);
      runActions(wasOn ? "actionOn" : "actionOff");
    });
  }

  protected Component getVisual() {
    return button;
  }

  private void show() {
    button.setText(on ? textOn : textOff);
    String image = on ? imageOn : imageOff;
    button.setIcon(image == null ? null : ResourceLoader.getIcon(image));
  }

  protected void apply(String property, Object value) {
    switch (property) {
    case "variable":
      on = toBoolean(value);
      break;
    case "textOn":
      textOn = String.valueOf(value);
      break;
    case "textOff":
      textOff = String.valueOf(value);
      break;
    case "imageOn":
      imageOn = String.valueOf(value);
      break;
    case "imageOff":
      imageOff = String.valueOf(value);
      break;
    default:
      super.apply(property, value);
      return;
    }
    show();
  }
}
