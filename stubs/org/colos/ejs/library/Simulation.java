// Replacement of the simulation runtime library (stubs/, see README.md): runs a model and its view.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(100, e -> playStep());
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private final List<JFrame> descriptionWindows = new ArrayList<JFrame>();

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public void processArguments(String[] args) {
  }

  public void play() {
    if (!ended)
      timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  private void playStep() {
    if (!ended)
      advance(stepsPerDisplay);
  }

  public void step() {
    advance(1);
  }

  private void advance(int steps) {
    for (int i = 0; i < steps; i++)
      model._stepModel();
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay)
      play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Stops the simulation for good. */
  public void setEnded() {
    ended = true;
    pause();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window)
        ((Window) window).dispose();
    }
    for (JFrame window : descriptionWindows)
      window.dispose();
  }

  public void addDescriptionPage(String name, int width, int height, boolean show) {
    descriptionPages.add(new Object[] { name, width, height, show });
  }

  /** Builds a window for each description page, showing those asked to show at start. */
  public void recreateDescriptionPanel() {
    for (JFrame window : descriptionWindows)
      window.dispose();
    descriptionWindows.clear();
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
      if (url == null) {
        System.err.println("Description page not found: " + page[0]);
        continue;
      }
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(url);
      } catch (IOException exc) {
        System.err.println("Description page not read: " + url + " " + exc);
      }
      JFrame window = new JFrame(info.getTitle());
      window.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
      window.getContentPane().add(new JScrollPane(pane));
      window.setSize((Integer) page[1], (Integer) page[2]);
      Component main = view.getComponent(getMainWindow());
      if (main != null && !(main instanceof Window)) // built as a panel: the window that holds it
        main = SwingUtilities.getWindowAncestor(main);
      if (main != null) { // beside the main window, inside the screen
        Rectangle screen = main.getGraphicsConfiguration().getBounds();
        int x = Math.min(main.getX() + main.getWidth(), screen.x + screen.width - window.getWidth());
        window.setLocation(Math.max(screen.x, x), main.getY());
      }
      descriptionWindows.add(window);
      if ((Boolean) page[3])
        ControlWindow.show(window);
    }
  }

  /** Shows the description windows again, as the main window's menu asks. */
  public void showDescriptionPages() {
    if (descriptionWindows.isEmpty())
      recreateDescriptionPanel();
    for (JFrame window : descriptionWindows) {
      window.setVisible(true);
      window.toFront();
    }
  }

  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  protected void setViewLocale() {
  }

  /** The model's applet, or null when it is not an applet. */
  public LauncherApplet initMoodle() {
    return model._getApplet();
  }
}
