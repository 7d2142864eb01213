// Replacement of the simulation runtime library (stubs/, see README.md): a field that shows a number
// with its format and, on Enter, sets its variable to the number typed. Text that is not a number
// changes nothing and is marked wrong until corrected.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ControlParsedNumberField extends ControlSwingElement {
  private static final Color WRONG = new Color(255, 170, 170);
  private JTextField field;
  private Color background;
  private Object value;
  private DecimalFormat format;
  private boolean showing, edited;

  protected void create() {
    field = new JTextField(5);
    background = field.getBackground();
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        typed();
      }

      public void removeUpdate(DocumentEvent e) {
        typed();
      }

      public void changedUpdate(DocumentEvent e) {
      }
    });
    field.addActionListener(e -> entered());
  }

  private void typed() {
    if (!showing)
      edited = true;
  }

  private void entered() {
    double number;
    try {
      // Only a plain number is accepted here, so an expression such as 2*pi is marked wrong; the
      // library's parsed number field evaluates expressions typed into it.
      number = Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException exc) {
      field.setBackground(WRONG);
      return;
    }
    field.setBackground(background);
    edited = false;
    value = value instanceof Integer && number == Math.rint(number) ? (Object) (int) number : (Object) number;
    show();
    changeVariable(value);
    runActions("action");
  }

  private void show() {
    if (edited || value == null)
      return;
    showing = true;
    field.setText(format == null ? String.valueOf(value) : format.format(value));
    showing = false;
  }

  protected void resetState() {
    edited = false;
    field.setBackground(background);
    show();
  }

  protected Component getVisual() {
    return field;
  }

  protected void apply(String property, Object value) {
    switch (property) {
    case "variable":
      this.value = value;
      break;
    case "format":
      format = new DecimalFormat(String.valueOf(value));
      break;
    case "editable":
      field.setEditable(toBoolean(value));
      return;
    default:
      super.apply(property, value);
      return;
    }
    show();
  }
}
