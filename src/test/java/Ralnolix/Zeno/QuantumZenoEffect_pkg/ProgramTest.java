package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import org.junit.After;
import org.junit.Before;

/** A test of the program as main starts it, ended after each test. */
abstract class ProgramTest {
  protected QuantumZenoEffect model;
  protected QuantumZenoEffectView view;

  @Before
  public void startProgram() {
    model = Gui.start();
    view = model._view;
  }

  @After
  public void stopProgram() {
    Gui.stop(model);
  }
}
