/*
 * Drives the main window the way a user would and checks both the widgets and the model fields
 * they change: startup values, play and pause timing, single steps and reset, the polarizer and
 * angle check boxes, photon mode, the calculator tab and closing the window. ProgramTest starts a
 * fresh program before each test and stops it after. Tests act only through the Gui helpers, which
 * run each click and read on Swing's event thread and wait for it, so model fields are read after
 * the click that changed them has been handled. Controls that pop up a modal message go through
 * clickAndDismiss, which closes the message and returns its title for checking.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import static Ralnolix.Zeno.QuantumZenoEffect_pkg.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.Test;

/** The jobs of the main window's controls, clicked as a person would. */
public class ControlsTest extends ProgramTest {

  @Test
  public void startShowsTheWindowWithTheModelsValues() {
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Quantum Zeno Effect Experiment", frame.getTitle());
    assertEquals(950, frame.getWidth());
    assertEquals(660, frame.getHeight());
    assertEquals("Play the simulator", view.PlayPause.getToolTipText());
    assertEquals("Step forward", view.Step.getToolTipText());
    assertEquals("Reset", view.Reset.getToolTipText());
    assertEquals("Horizontal Polarizers", view.HPolarizersCB.getText());
    assertEquals("Angle of Polarization", view.AnglePolCB.getText());
    assertTrue(view.LaserRB.isSelected());
    assertFalse(view.PhotonRB.isSelected());
    JTabbedPane tabs = view.PanelSepar;
    assertEquals(4, tabs.getTabCount());
    assertEquals("Laser", tabs.getTitleAt(0));
    assertEquals("Calculator", tabs.getTitleAt(3));
    // The fields show the model's numbers in fixed formats: counts padded to three digits and
    // intensities with three decimals. At start there is one horizontal polarizer and six rotors,
    // the emitted intensity is 1 and nothing is detected.
    assertEquals("001", text(view.NofHPolsfld));
    assertEquals("006", text(view.NofPolRotorsfld));
    assertEquals("1.000", text(view.Emittedfld));
    assertEquals("0.000", text(view.Detectedfld));
  }

  @Test
  public void playRunsTwentyStepsASecondAndASecondClickPauses() {
    // PlayPause toggles: the first click starts the timer and the second stops it.
    click(view.PlayPause);
    assertTrue(model._simulation.isPlaying());
    sleep(1000);
    click(view.PlayPause);
    assertTrue(model._isPaused());
    double t = model.t;
    // Steps of 0.05 at twenty a second give t close to 1.0 after one second; the wide 0.3 to 1.5
    // window allows for a late or slow timer on a loaded machine.
    assertTrue("t = " + t, t > 0.3 && t < 1.5);
    sleep(200);
    // Exact equality after a further 200 ms proves that no step ran once the simulation was
    // paused.
    assertEquals(t, model.t, 0);
  }

  @Test
  public void stepAdvancesOnlyWhilePausedAndResetRestores() {
    // One click is one time step, so t goes from 0 to exactly one step of 0.05.
    click(view.Step);
    assertEquals(0.05, model.t, 1e-9);
    // Turning the polarizers on gives reset a second thing to undo besides time; clickAndDismiss
    // closes the message the check box opens.
    clickAndDismiss(view.HPolarizersCB);
    // Reset has to restore time, the polarizer flag, the check box and the count field, and leave
    // the simulation paused.
    click(view.Reset);
    assertEquals(0.0, model.t, 0);
    assertFalse(model.showHPols);
    assertFalse(view.HPolarizersCB.isSelected());
    assertEquals("001", text(view.NofHPolsfld));
    assertTrue(model._isPaused());
  }

  @Test
  public void horizontalPolarizersWarnAndChangeTheDetectedIntensity() {
    // The message title names the new state and ends with a space. With six rotors, 0.660 agrees
    // with cos²15° raised to the sixth power (0.933^6 ≈ 0.660), and the count shows one polarizer
    // more than there are rotors.
    assertEquals("Horizontal Polarizers: ON ", clickAndDismiss(view.HPolarizersCB));
    assertEquals("0.660", text(view.Detectedfld));
    assertEquals("007", text(view.NofHPolsfld));
    // Switching off blocks the beam entirely, and the count reads 000 rather than the 001 shown at
    // start.
    assertEquals("Horizontal Polarizers: OFF ", clickAndDismiss(view.HPolarizersCB));
    assertEquals("0.000", text(view.Detectedfld));
    assertEquals("000", text(view.NofHPolsfld));
  }

  @Test
  public void angleOfPolarizationTurnsTheMarkersOnAndOff() {
    click(view.AnglePolCB);
    assertTrue(model.showAngle);
    // angleONOFF also has an entry at index NumRotPol, so this loop includes it; the off check
    // below covers every entry of the array.
    for (int i = 0; i <= model.NumRotPol; i++)
      assertTrue(model.angleONOFF[i]);
    click(view.AnglePolCB);
    for (boolean shown : model.angleONOFF)
      assertFalse(shown);
  }

  @Test
  public void photonsClearLaserAndLaunchAThousand() {
    // A step comes first, so the t of 0.0 checked below shows that switching to photons reset the
    // time.
    click(view.Step);
    click(view.PhotonRB);
    assertFalse(view.LaserRB.isSelected());
    assertFalse(model.isLaser);
    assertTrue(model.isPhoton);
    assertEquals(0.0, model.t, 0);
    // Launching stays disabled until the polarizers are turned on.
    assertFalse(view.Launch100PhotonsBtn.isEnabled());
    click(view.PhotonRB); // clicking the selected one keeps it selected
    assertTrue(view.PhotonRB.isSelected());
    clickAndDismiss(view.HPolarizersCB);
    assertTrue(view.Launch100PhotonsBtn.isEnabled());
    click(view.Launch100PhotonsBtn);
    assertEquals("1000", text(view.NumPhotons_Fld));
    int detected = Integer.parseInt(text(view.NPhotonsDetectedFld));
    // About 0.660 of the 1000 photons are expected to arrive, so about 660; the 600 to 720 range
    // leaves room for random spread.
    assertTrue("detected " + detected, detected > 600 && detected < 720);
    int absorbedAt = Integer.parseInt(text(view.Absobedat_Fld));
    // The absorbed-at field must hold an index from 0 to NumRotPol − 1.
    assertTrue(absorbedAt >= 0 && absorbedAt < model.NumRotPol);
  }

  @Test
  public void calculatorGivesTheIntensityForAnyNumberOfRotors() {
    enter(view.CalcNUMHfld, "12");
    click(view.CalcBtn);
    // For 12 rotors, cos²7.5° raised to the twelfth power is 0.983^12 ≈ 0.814. The second field
    // shows 13, one more than the rotors, padded to five digits.
    assertEquals("0.814", text(view.CalcDetectedIntfld));
    assertEquals("00013", text(view.CalcDetectedIntfld2));
    Color normal = view.CalcNUMHfld.getBackground();
    // Text that is not a number leaves Calc_NumRotors at its last good value, 12, and only
    // recolors the field; the valid "6" that follows restores the original color.
    enter(view.CalcNUMHfld, "twelve");
    assertEquals(12, model.Calc_NumRotors);
    assertNotEquals(normal, view.CalcNUMHfld.getBackground());
    enter(view.CalcNUMHfld, "6");
    assertEquals(normal, view.CalcNUMHfld.getBackground());
    click(view.CalcBtn);
    assertEquals("0.660", text(view.CalcDetectedIntfld));
  }

  @Test
  public void closingTheWindowEndsTheProgramThroughOnExit() {
    // A one-element array lets the anonymous manager pass the exit code back to the test.
    int[] status = { -1 };
    // checkPermission allows everything so that the test can later remove this manager. checkExit
    // records the code and throws, so System.exit returns to its caller instead of ending the JVM.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(java.security.Permission perm) {
      }

      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("exit");
      }
    });
    JFrame frame = (JFrame) view.drawingFrame;
    onEdt(() -> {
      try {
        // The exception is caught inside the event-thread task; if it escaped, invokeAndWait would
        // report it and onEdt would fail the test.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      } catch (SecurityException stoppedExit) {
      }
    });
    // The manager is removed straight away so that no later code runs while exits are blocked.
    System.setSecurityManager(null);
    assertEquals(0, status[0]);
    assertNull(model.Beam1Flux); // _freeMemory ran
    // The closed frame was disposed, not just hidden.
    assertFalse(frame.isDisplayable());
  }
}
