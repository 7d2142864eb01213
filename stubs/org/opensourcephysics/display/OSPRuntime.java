// Replacement of the simulation runtime library (stubs/, see README.md): settings of the running program.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  public static void setLauncherMode(boolean launcher) {
    launcherMode = launcher;
  }

  /** In launcher mode closing the main window does not end the program. */
  public static boolean isLauncherMode() {
    return launcherMode;
  }

  /**
   * An installed look and feel by name or class name; windows take their decorations from it when
   * decorate is true and it offers them. An unknown one leaves the default, with a message.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name))
        className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name + "; the default one is used.");
      return;
    }
    boolean decorated = decorate && UIManager.getLookAndFeel().getSupportsWindowDecorations();
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
  }
}
