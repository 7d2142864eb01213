/*
 * Connects a simulation to its model and view and sets how the view reads. The constructor creates
 * the view and registers it with both the model and the simulation. It then sets the pacing,
 * resets the state, adds the description page and picks a locale. setViewLocale applies English
 * titles, labels, tooltips, button images and number formats to named view elements, then hands
 * off to the superclass. initMoodle adds a Moodle connection only when the applet supplies a full
 * set of Moodle parameters.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class QuantumZenoEffectSimulation extends Simulation {
  // private variables
	private QuantumZenoEffectView mMainView;

	public QuantumZenoEffectSimulation(QuantumZenoEffect model, String startViewName, Frame mainframe, URL _codebase, boolean reset) {
		videoUtil = new VideoUtil();
		// Reading a system property can throw a SecurityException in a restricted applet, so any
		// failure falls back to not running under EJS.
		try {
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception e) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(model);
		// The model's simulation and view fields are set here, before the constructor finishes, so
		// the model can reach both while the rest of the setup runs.
		model._simulation = this;
		model._view = mMainView = new QuantumZenoEffectView(this, startViewName, mainframe);
		setView(model._view);
		// Only as an applet is the "drawingFrame" window captured by the applet.
		if (model._isApplet())
			model._getApplet().captureWindow(model, "drawingFrame");
		// Fixes the display at 20 frames per second and takes the number of model steps per frame
		// from the model.
		setFPS(20);
		setStepsPerDisplay(model._getPreferredStepsPerDisplay());
		// The flag only changes the order of the two calls. When it is true, autoplay is turned
		// off before the reset; otherwise the reset runs first. Both paths end with autoplay off
		// and one reset done.
		if (reset) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}

		// Uses the name the applet registered its HTML page under, then rebuilds the description
		// panel so the page is included.
		addDescriptionPage("DescriptionPage", 709, 446, true);
		recreateDescriptionPanel();

		// An applet "locale" parameter takes precedence. Otherwise the current locale item is
		// applied again, so the view texts are still set.
		if (model._getApplet() != null && model._getApplet().getParameter("locale") != null) {
			setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")), false);
		} else {
			setLocaleItem(getLocaleItem(), false);
		}
	} // end of constructor

	/**
	 * Lists one window, the same "drawingFrame" that getMainWindow returns.
	 */
	public List<String> getWindowsList() {
		List list = new ArrayList();
		list.add("drawingFrame");
		return list;
	}

	public String getMainWindow() {
		return "drawingFrame"; // Mainwindow
	}

	protected void setViewLocale() {
	  // Sets the main window's title and size, given as the string "950,660".
	  mMainView.getConfigurableElement("drawingFrame").setProperty("title","Quantum Zeno Effect Experiment")
	      .setProperty("size","950,660");
		mMainView.getConfigurableElement("panelDibujo");
		mMainView.getConfigurableElement("PolRotors2");
		mMainView.getConfigurableElement("PolRotors");
		mMainView.getConfigurableElement("Polarizers");
		mMainView.getConfigurableElement("Bream1");
		mMainView.getConfigurableElement("Photon");
		mMainView.getConfigurableElement("PhotonLBL");
		mMainView.getConfigurableElement("PolRotors3");
		mMainView.getConfigurableElement("Polarizers2");
		mMainView.getConfigurableElement("horizontals");
		mMainView.getConfigurableElement("AnglePol");
		mMainView.getConfigurableElement("Source");
		mMainView.getConfigurableElement("Sourcelbl").setProperty("text","Laser Source");
		mMainView.getConfigurableElement("Detector");
		mMainView.getConfigurableElement("Detectorlbl").setProperty("text","Detector");
		mMainView.getConfigurableElement("Lightbulb");
		mMainView.getConfigurableElement("panelGeneral");
		mMainView.getConfigurableElement("subPanel1");
		mMainView.getConfigurableElement("PlayPause").setProperty("tooltip","Play the simulator")
		    .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/hilite.gif")
		    .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
		    ;
		mMainView.getConfigurableElement("Step").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
		.setProperty("tooltip","Step forward")
		;
		mMainView.getConfigurableElement("Reset").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
		.setProperty("tooltip","Reset")
		;
		mMainView.getConfigurableElement("HPolarizersCB").setProperty("text","Horizontal Polarizers");
		mMainView.getConfigurableElement("AnglePolCB").setProperty("text","Angle of Polarization");
		mMainView.getConfigurableElement("LaserRB").setProperty("text","Laser");
		mMainView.getConfigurableElement("PhotonRB").setProperty("text","Photons");
		mMainView.getConfigurableElement("PanelSepar");
		mMainView.getConfigurableElement("Laser");
		// The integer fields use the pattern "000", so a count of 7 shows as 007. The intensity
		// fields use "0.000", so 0.5 shows as 0.500.
		mMainView.getConfigurableElement("NumofHPolsLBL").setProperty("text","Num of Horizontal Polaroids = ");
		mMainView.getConfigurableElement("NofHPolsfld").setProperty("format","000").setProperty("size","50,25");
		mMainView.getConfigurableElement("NumofPRotorsLBL").setProperty("text","  Num of Polarization rotors = ");
		mMainView.getConfigurableElement("NofPolRotorsfld").setProperty("format","000").setProperty("size","50,25");
		mMainView.getConfigurableElement("EmittedIntensityLBL").setProperty("text"," Emitted Intensity = ");
		mMainView.getConfigurableElement("Emittedfld").setProperty("format","0.000").setProperty("size","50,25");
		mMainView.getConfigurableElement("DetectedIntensityLBL").setProperty("text","  Detected Intensity = ");
		mMainView.getConfigurableElement("Detectedfld").setProperty("format","0.000").setProperty("size","50,25");
		mMainView.getConfigurableElement("Photons");
		// The button shows the same text and cycle image in both its on and off states, so it
		// looks the same whether or not a run is active.
		mMainView.getConfigurableElement("Launch100PhotonsBtn").setProperty("tooltip","Launch a run of 1000 Photons")
		.setProperty("textOn","Launch a run of 1000 Photons")
		.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/cycle.gif")
		.setProperty("textOff","Launch a run of 1000 Photons")
		.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/cycle.gif");
		mMainView.getConfigurableElement("Absorbedlbl").setProperty("text","   Last absortion in HPol = ");
		mMainView.getConfigurableElement("Absobedat_Fld").setProperty("size","50,25");
		mMainView.getConfigurableElement("NumPhotonslbl").setProperty("text","  Total Emitted Photons = ");
		// The pattern "0000" pads photon counts to four digits, so 42 shows as 0042.
		mMainView.getConfigurableElement("NumPhotons_Fld").setProperty("format","0000").setProperty("size","50,25");
		mMainView.getConfigurableElement("NumPhotonsDetectedlbl").setProperty("text","  Detected Photons = ");
		mMainView.getConfigurableElement("NPhotonsDetectedFld").setProperty("format","0000").setProperty("size","50,25");
		mMainView.getConfigurableElement("DetectorConfig");
		mMainView.getConfigurableElement("ExtractResourcesBTN").setProperty("text","Extract Sound from jar file ");
		mMainView.getConfigurableElement("blankLbl").setProperty("text","                       ");
		mMainView.getConfigurableElement("AllowSoundCB").setProperty("text","Enable Detector Sound");
		mMainView.getConfigurableElement("Calculator");
		mMainView.getConfigurableElement("CalcBtn").setProperty("text","Calculate");
		mMainView.getConfigurableElement("CalcNUMHlbl").setProperty("text","     Num Rotors =  ");
		mMainView.getConfigurableElement("CalcNUMHfld").setProperty("format","00000").setProperty("size","60,25");
		mMainView.getConfigurableElement("CalcNUMHlbl2").setProperty("text"," Num of Horizontal Polaroids = ");
		mMainView.getConfigurableElement("CalcDetectedIntfld2").setProperty("format","00000").setProperty("size","50,25");
		mMainView.getConfigurableElement("CalcDetectedIntlbl").setProperty("text","  Detected Intensity = ");
		mMainView.getConfigurableElement("CalcDetectedIntfld").setProperty("format","0.000").setProperty("size","50,25");
		// Runs after all the element properties above have been set.
		super.setViewLocale();
		
  }
	
	// Override initMoodle method to get parameters when on Moodle
  public LauncherApplet initMoodle() {
    // The superclass may return null, and the null check below covers that case.
    LauncherApplet applet = super.initMoodle();
    // This is to check if we are on Moodle, so we have to set up the moodle
    // connection
    if (applet!=null &&
      applet.getParameter("moodle_upload_file")!=null &&
      applet.getParameter("ejsapp_id")!=null  &&
      applet.getParameter("user_id")!=null &&
      applet.getParameter("context_id")!=null &&
      applet.getParameter("language")!=null &&
      applet.getParameter("username")!=null ) {
      moodle = new MoodleConnection(applet,this);
    }
    return applet;
  }

}
