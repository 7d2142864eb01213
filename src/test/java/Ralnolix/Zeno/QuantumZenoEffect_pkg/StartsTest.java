/*
 * Covers the ways to run the simulation other than main. These are as an applet inside a host
 * frame, and as a pane that getModelPane returns for a caller's frame. They also include the
 * look-and-feel options of _common_initialization, and launcher mode, where closing the main
 * window must not end the JVM. The class does not extend ProgramTest: each test creates what it
 * needs. Tests that change JVM-wide settings restore them in finally blocks.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import static Ralnolix.Zeno.QuantumZenoEffect_pkg.Gui.*;
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The program's other starts: the applet, getModelPane and the start options. */
public class StartsTest {
  /**
   * Depth-first search in component order. It returns the first match, so among several components
   * of the type the earliest in that order wins; it returns null when there is none.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child))
        return type.cast(child);
      T inner = child instanceof Container ? find((Container) child, type) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  @Test
  public void theAppletShowsTheSimulationInsideItAndStopEndsIt() throws Exception {
    QuantumZenoEffectApplet applet = new QuantumZenoEffectApplet();
    URL codeBase = new File(".").toURI().toURL();
    // A minimal applet environment: both bases are the working directory, and every parameter and
    // the applet context are null.
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return codeBase;
      }

      public URL getCodeBase() {
        return codeBase;
      }

      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
      }
    });
    JFrame host = new JFrame("host");
    onEdt(() -> {
      host.add(applet);
      // The host is sized to the applet dimension the program reports and is shown before init
      // runs.
      host.setSize(QuantumZenoEffect._getEjsAppletDimension());
      host.setVisible(true);
    });
    applet.init();
    QuantumZenoEffect model = (QuantumZenoEffect) applet._model;
    assertTrue(model._isApplet());
    // The view's own drawing panel is the one found inside the applet, so the simulation is shown
    // in place rather than in a separate window.
    assertSame(model._view.panelDibujo, find(applet, DrawingPanel2D.class));
    click(model._view.Step);
    // A reset called through the applet must undo the step just taken.
    applet._reset();
    assertEquals(0.0, model.t, 0);
    onEdt(applet::stop);
    assertNull(model.Beam1Flux); // onExit and _freeMemory ran
    onEdt(host::dispose);
  }

  @Test
  public void getModelPaneGivesTheWholeSimulationForACallersFrame() {
    JFrame frame = new JFrame("caller");
    JComponent pane = QuantumZenoEffect.getModelPane(new String[0], frame);
    onEdt(() -> {
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
    });
    DrawingPanel2D drawing = find(pane, DrawingPanel2D.class);
    // The first button found depth-first is expected to be play/pause.
    AbstractButton play = find(pane, AbstractButton.class);
    assertEquals("Play the simulator", play.getToolTipText());
    // The whole panel's pixels are taken once before and once after half a second of play.
    int[] before = paint(drawing).getRGB(0, 0, drawing.getWidth(), drawing.getHeight(), null, 0, drawing.getWidth());
    click(play);
    sleep(500);
    click(play);
    int[] after = paint(drawing).getRGB(0, 0, drawing.getWidth(), drawing.getHeight(), null, 0, drawing.getWidth());
    assertFalse(Arrays.equals(before, after)); // the beam and the time moved
    // getModelPane must not show the program's own main window. Any description pages it opened
    // are disposed so that later tests do not find them.
    for (java.awt.Frame other : java.awt.Frame.getFrames()) {
      assertFalse(other.isShowing() && "Quantum Zeno Effect Experiment".equals(other.getTitle()));
      if ("DescriptionPage".equals(other.getTitle()))
        onEdt(other::dispose);
    }
    onEdt(frame::dispose);
  }

  @Test
  public void theLookAndFeelOptionTakesAnInstalledOneOrKeepsTheDefault() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    try {
      // Each call applies the options anew. Nimbus ships with the JDK, so it is found by name.
      QuantumZenoEffect._common_initialization(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      QuantumZenoEffect._common_initialization(new String[] { "-_lookAndFeel", "Metal" });
      assertTrue(JFrame.isDefaultLookAndFeelDecorated()); // windows decorated by Metal
      QuantumZenoEffect._common_initialization(new String[] { "-_lookAndFeel", "Metal", "-_doNotDecorateWindows" });
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      System.setErr(new PrintStream(messages));
      // An unknown name leaves the previous look and feel, Metal, in place and names the bad
      // option on standard error.
      QuantumZenoEffect._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(messages.toString().contains("NoSuchLook"));
    } finally {
      // The look and feel and window decoration apply to the whole JVM, so they are put back for
      // later tests.
      System.setErr(err);
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  public void inLauncherModeClosingTheWindowKeepsTheProgram() {
    // The property is set only while the program starts, and it is cleared even if the start
    // fails.
    System.setProperty("org.osp.launcher", "true");
    QuantumZenoEffect model;
    try {
      model = start(); // would end this test's JVM on close outside launcher mode
    } finally {
      System.clearProperty("org.osp.launcher");
    }
    JFrame frame = (JFrame) model._view.drawingFrame;
    try {
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // Closing only hides the frame; it stays displayable, so it was not disposed and the program
      // keeps running.
      assertFalse(frame.isVisible());
      assertTrue(frame.isDisplayable());
    } finally {
      // OSPRuntime's launcher mode is a static setting, reset here so later tests get the normal
      // close behavior.
      OSPRuntime.setLauncherMode(false);
      stop(model);
    }
  }
}
