/*
 * Starts the Quantum Zeno Effect simulation inside an applet. It registers resource search paths
 * and the description page, then builds the model and keeps the simulation and view that the model
 * creates. With a parent frame the model starts on the "drawingFrame" view; without one it gets no
 * start view name or frame. Reset, initialize and stop pass through to the model or its
 * simulation.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class QuantumZenoEffectApplet extends LauncherApplet {

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/Ralnolix/Zeno/");
    ResourceLoader.addSearchPath(getCodeBase()+"Ralnolix/Zeno/");
    ResourceLoader.addSearchPath("Ralnolix/Zeno/");
    // Registered before the model is built, because the simulation's constructor adds a
    // description page under this same "DescriptionPage" name.
    QuantumZenoEffect._addHtmlPageInfo("DescriptionPage", "_default_", "DescriptionPage", "/Ralnolix/Zeno/QuantumZenoEffect/ZenoEffect.html");
    if (getParentFrame()!=null) {
      _model = new QuantumZenoEffect("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view  = _model._getView();
    } else {
      _model = new QuantumZenoEffect(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view  = _model._getView();
    }
    // Opens a Moodle connection only when the applet carries every parameter that initMoodle
    // checks.
    _simulation.initMoodle();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    // Ends the run through the simulation's exit handling when the applet stops.
    _model.getSimulation().onExit();
  }

  static { OSPRuntime.loadTranslatorTool = false; OSPRuntime.loadVideoTool = false; OSPRuntime.loadDataTool = false; OSPRuntime.loadExportTool = false; }
} // end of class
