// Plain stand-in (stubs/, see README.md): the connection to a course server is not rebuilt. It only
// keeps what it is created with.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
