/*
 * Checks two things: the HTML description window the program opens at start and reopens from the
 * drawing panel's popup menu, and the sound extraction. Extraction copies beep.wav from the class
 * path into a folder under the working directory and enables the sound option. The extracted file
 * outlasts a program run, so it is deleted before and after the class.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import static Ralnolix.Zeno.QuantumZenoEffect_pkg.Gui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The description page and the detector's sound. */
public class ResourcesTest extends ProgramTest {
  private static final File sound = new File("QuantumZenoEffect/beep.wav");

  @BeforeClass
  @AfterClass
  public static void removeTheSound() {
    // A folder can be deleted only once it is empty, so the file is deleted first.
    sound.delete();
    sound.getParentFile().delete();
  }

  /** This program's description window: the newest one. */
  private JFrame descriptionWindow() {
    JFrame window = null;
    // Frame.getFrames still lists frames disposed by earlier tests; the isDisplayable check skips
    // them.
    for (Frame frame : Frame.getFrames())
      if ("DescriptionPage".equals(frame.getTitle()) && frame.isDisplayable())
        window = (JFrame) frame;
    assertNotNull(window);
    return window;
  }

  @Test
  public void theDescriptionPageOpensAtStartAndFromTheMenu() {
    JFrame window = descriptionWindow();
    assertTrue(window.isShowing());
    assertEquals(709, window.getWidth());
    JEditorPane page = (JEditorPane) ((JScrollPane) window.getContentPane().getComponent(0)).getViewport().getView();
    // setPage may load the page in the background, so the test waits up to about two seconds for
    // the text to arrive.
    for (int i = 0; i < 100 && !page.getText().contains("cos"); i++)
      sleep(20);
    assertTrue(page.getText().contains("Quantum Zeno Effect"));
    onEdt(() -> window.setVisible(false));
    // The first item of the drawing panel's popup menu must bring the same hidden window back.
    JMenuItem entry = (JMenuItem) view.panelDibujo.getComponentPopupMenu().getComponent(0);
    click(entry);
    assertTrue(window.isShowing());
  }

  @Test
  public void extractingTheSoundWritesItAndEnablesIt() throws Exception {
    assertTrue(view.ExtractResourcesBTN.isEnabled());
    // The sound option stays disabled until the file exists.
    assertFalse(view.AllowSoundCB.isEnabled());
    click(view.ExtractResourcesBTN);
    try (InputStream resource = getClass().getResourceAsStream("/Ralnolix/Zeno/QuantumZenoEffect/beep.wav")) {
      assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(sound.toPath()));
    }
    assertFalse(view.ExtractResourcesBTN.isEnabled());
    assertTrue(view.AllowSoundCB.isEnabled());
    click(view.AllowSoundCB);
    assertTrue(model.allowSound);
    // A second start finds the file already on disk and disables extraction. It is stopped in
    // finally so that its windows close even when the check fails.
    QuantumZenoEffect again = start();
    try {
      assertFalse(again._view.ExtractResourcesBTN.isEnabled());
    } finally {
      stop(again);
    }
  }
}
