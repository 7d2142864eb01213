/*
 * Helpers that start and stop the program and act on its Swing controls. Each action runs on the
 * event thread and the helper waits for it, so a test reads state only after the event it caused
 * has been handled. Values read on the event thread come back through one-element arrays.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the program's windows on Swing's thread, as a person would. */
class Gui {
  /** Starts the program as main does. */
  static QuantumZenoEffect start(String... args) {
    // Static setup such as the look and feel is done before the model is built, in the order main
    // uses.
    QuantumZenoEffect._common_initialization(args);
    return new QuantumZenoEffect(args);
  }

  static void stop(QuantumZenoEffect model) {
    onEdt(() -> model._simulation.onExit());
  }

  static void onEdt(Runnable task) {
    try {
      // invokeAndWait must not be called from the event thread itself. An interruption, or an
      // exception thrown by the task, comes back as an AssertionError that fails the test.
      SwingUtilities.invokeAndWait(task);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  static void click(AbstractButton button) {
    onEdt(button::doClick);
  }

  /** Clicks a control that opens a modal message, closes it and returns its title. */
  static String clickAndDismiss(AbstractButton button) {
    // invokeLater is used because a click that opens a modal dialog does not return until the
    // dialog closes, so waiting for the click would block this thread forever.
    SwingUtilities.invokeLater(button::doClick);
    // Looks for a showing dialog every 25 ms and gives up after 200 tries, about five seconds.
    for (int i = 0; i < 200; i++) {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          String title = ((JDialog) window).getTitle();
          onEdt(window::dispose);
          // An empty task queued behind the dispose lets the event thread work through what is
          // pending before the caller looks at the model.
          onEdt(() -> { });
          return title;
        }
      }
      sleep(25);
    }
    throw new AssertionError("no message shown");
  }

  /** Types the text into the field and presses Enter. */
  static void enter(JTextField field, String text) {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  static String text(JTextField field) {
    String[] text = new String[1];
    onEdt(() -> text[0] = field.getText());
    return text[0];
  }

  static BufferedImage paint(JComponent component) {
    // The image takes the component's current size; a component with zero width or height makes
    // BufferedImage throw.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> component.paint(image.getGraphics()));
    return image;
  }

  static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException exc) {
      throw new AssertionError(exc);
    }
  }
}
