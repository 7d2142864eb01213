/*
 * Drives a quantum Zeno demonstration: a beam or single photon travels left to right past a row of
 * polarization rotors, each followed by a polarizer that can be switched on or off, towards a
 * detector. The Model lifecycle calls _resetModel to rebuild the state and arrays,
 * _initializeModel to run _initialization1 and lay out the geometry, then _stepModel for each
 * frame, which advances t and updates the beam flux or the photon position. The view reads the
 * public fields and the _method_for_* callbacks. Its buttons call back into HPolsON/HPolsOFF,
 * AngleON/AngleOFF, Launch1000Photons and Calc_Intensity, which all share the same alpha, on/off
 * and counter arrays.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class QuantumZenoEffect extends Model {

	/**
	 * Set in the constructor; the simulation it creates is what drives the lifecycle methods
	 * below.
	 */
	public QuantumZenoEffectSimulation _simulation = null;
	public QuantumZenoEffectView _view = null;
	public QuantumZenoEffect _model = this;

	/**
	 * Help pages keyed by class name, each holding one entry per locale; static, so shared by
	 * every instance in the JVM.
	 */
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

	static {
		__translatorUtil = new TranslatorUtil();
	}

	/**
	 * Creates the set for a class on first use; a locale string that LocaleItem does not recognise
	 * adds nothing, although the empty set is still registered.
	 */
	public static void _addHtmlPageInfo(String className, String localeStr, String title, String url) {
		Set<HtmlPageInfo> itemSet = __htmlPagesMap.get(className);
		if (itemSet == null) {
			itemSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, itemSet);
		}
		LocaleItem locale = LocaleItem.getLocaleItem(localeStr);
		if (locale != null)
			itemSet.add(new HtmlPageInfo(locale, title, url));
	}

	/**
	 * Returns the entry whose locale equals the one asked for; failing that, the default-locale
	 * entry seen during the scan; and null when the class has no set or neither is present.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem locale) {
		HtmlPageInfo defaultLocaleItem = null;
		Set<HtmlPageInfo> itemSet = __htmlPagesMap.get(className);
		if (itemSet == null)
			return null;
		for (HtmlPageInfo item : itemSet) {
			if (item.getLocaleItem().isDefaultItem())
				defaultLocaleItem = item;
			if (item.getLocaleItem().equals(locale))
				return item;
		}
		return defaultLocaleItem;
	}

	

	public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem locale) {
		return _getHtmlPageClassInfo(className,locale);
	}

	public static String _getEjsModel() {
		return "/Ralnolix/Zeno/QuantumZenoEffect.ejs";
	}

	public static String _getModelDirectory() {
		return "Ralnolix/Zeno/";
	}

	public static Dimension _getEjsAppletDimension() {
		return new Dimension(950, 683);
	}

	/**
	 * Backed by a HashSet, so repeated paths collapse into a single entry.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> res = new HashSet<String>();
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/beep.wav");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/CCBYNCSA.png");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/QuantumZenoExperiment_Laser.png");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/QuantumZenoExperiment_LaserNoDet.png");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/QuantumZenoExperiment_Photons.png");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/SAimageoftheQuantumZeno.PNG");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/ZenoEffect.html");
		res.add("/Ralnolix/Zeno/QuantumZenoEffect/ZenoEffect.html");
		return res;
	}

	/**
	 * Parses launcher options, applies the look and feel, sets resource and library search paths
	 * and registers the description page; returns true on every path shown.
	 */
	public static boolean _common_initialization(String[] args) {
		String lookandfeel = null;
		boolean decorateframes = true;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-_lookAndFeel")) {
					// The look-and-feel option consumes the following argument as its value.
					lookandfeel = args[++i];
				} else if (args[i].equals("-_decorateWindows")) {
					decorateframes = true;
				} else if (args[i].equals("-_doNotDecorateWindows")) {
					decorateframes = false;
				}

			}
		} // end of arguments
		// Window decoration only takes effect together with a look-and-feel name.
		if (lookandfeel != null)
			OSPRuntime.setLookAndFeel(decorateframes, lookandfeel);
		// Use of resources under Ralnolix
		ResourceLoader.addSearchPath("Ralnolix/Zeno/");
		// Operates as a LAUNCHER
		boolean isLauncherMode = false;
		// System property reads can throw SecurityException in restricted environments, so each
		// read is wrapped and failures are ignored.
		try {
			if ("true".equals(System.getProperty("org.osp.launcher"))) {
				OSPRuntime.setLauncherMode(true);
			}
		} catch (Exception exc) {
		} // will fail in unsigned applets
		try {
			// Check if it is currently running as an OSP launched model
			if (System.getProperty("osp_ejs") != null) {
				isLauncherMode = true;
				Simulation.setPathToLibrary("F:/Fisica/EJS_5.1/bin/config/");
			}
		} catch (Exception exc) {
			isLauncherMode = false;
		} // will fail in unsigned applets
		try {
			EjsControl.setDefaultScreen(
					Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) {
		} // ignore
		// The library path is set either here or in the launcher branch, so it is always set
		// exactly once.
		if (!isLauncherMode) {
			Simulation.setPathToLibrary("F:/Fisica/EJS_5.1/bin/config/");
		}

		
		// The only help page registered, under the default locale, so _getHtmlPageClassInfo finds
		// it for any locale.
		_addHtmlPageInfo("DescriptionPage", "_default_",
				"DescriptionPage", "/Ralnolix/Zeno/QuantumZenoEffect/ZenoEffect.html");

		return true;
	}

	public static void main(String[] args) {
		// On failure the JVM exits with -1, except under a launcher, where exiting would also
		// close the host.
		if (!_common_initialization(args)) {
			if (OSPRuntime.isLauncherMode())
				return;
			System.exit(-1);
		}
		new QuantumZenoEffect(args);
	}

	/**
	 * Embeds the model in a caller's frame and hands back only its drawing panel, or null if
	 * initialization fails.
	 */
	public static JComponent getModelPane(String[] args, JFrame frame) {
		if (!_common_initialization(args))
			return null;
		return (JComponent) new QuantumZenoEffect(
				"drawingFrame", frame, null, null, args, true).
				_getView().getComponent("drawingFrame");
	}

	public QuantumZenoEffect() {
		this(null, null, null, null, null, false);
	}

	public QuantumZenoEffect(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * ControlWindow is kept hidden while the simulation and its view are built, then released, so
	 * no control window appears half-constructed.
	 */
	public QuantumZenoEffect(String simClassName, Frame frame, URL _codeBase, LauncherApplet launcherApplet,
			String[] args, boolean _isStandAlone) {
		super();
		ControlWindow.setKeepHidden(true);
		__theArguments = args;
		__theApplet = launcherApplet;
		// Forces '.' as the decimal separator on the default-locale formatter obtained here.
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
			DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			decimalFormat.setDecimalFormatSymbols(symbols);
		}
		// Building the simulation is what assigns _view; processArguments then applies the
		// command-line options to it.
		_simulation = new QuantumZenoEffectSimulation(this, simClassName, frame, _codeBase, _isStandAlone);
		_simulation.processArguments(args);
		ControlWindow.setKeepHidden(false);
	}

	public String _getClassEjsModel() {
		return _getEjsModel();
	}

	public Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}

	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}

	public View _getView() {
		return _view;
	}

	public Simulation _getSimulation() {
		return _simulation;
	}

	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

	/**
	 * Restores every variable to the values of its declaration; the arrays are sized from
	 * NumRotPol, so with the default 6 the rotor arrays hold 6 entries, the polarizer arrays 7
	 * (one extra end polarizer) and the angle arrays 8 (one marker before the first rotor and one
	 * after the last).
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		MaxX = 12.0;
		MaxY = 4.0;
		RotPolX = -9.5;
		DRotPolX = 1.5;
		NumRotPol = 6;
		XRotPol = new double[NumRotPol];
		XRotPol2 = new double[NumRotPol];
		XRotPol3 = new double[NumRotPol];
		YRotPol = new double[NumRotPol];
		YRotPol2 = new double[NumRotPol];
		YRotPol3 = new double[NumRotPol];
		SizeRPX = 1.0;
		SizeRPY = 2.5;
		XPol = new double[NumRotPol + 1];
		XPol2 = new double[NumRotPol + 1];
		YPol = new double[NumRotPol + 1];
		YPol2 = new double[NumRotPol + 1];
		PolX = RotPolX + DRotPolX;
		HorX = new double[NumRotPol + 1];
		HorY = new double[NumRotPol + 1];
		AnglePolX = new double[NumRotPol + 2];
		AnglePolY = new double[NumRotPol + 2];
		alpha = new double[NumRotPol + 2];
		showAngle = false;
		angleONOFF = new boolean[NumRotPol + 2];
		for (int i = 0; i < NumRotPol + 2; i++) {
			angleONOFF[i] = false;
		}
		BackgroundColor = Color.gray;
		showHPols = false;
		HPolsONOFF = new boolean[NumRotPol + 2];
		for (int i = 0; i < NumRotPol + 2; i++) {
			HPolsONOFF[i] = false;
		}
		LightBulbColor = Color.gray;
		allowSound = false;
		HPolsshown = 1;
		nBeam = 50;
		BeamWidth = 0.35;
		B1minX = -12.0;
		B1maxX = 11.0;
		B1rightX = B1maxX;
		B1minY = -BeamWidth / 2.0;
		B1maxY = BeamWidth / 2.0;
		Beam1Flux = new double[nBeam][nBeam];
		omega = 20.0;
		kwave = 45.0;
		isLaser = true;
		EmittedIntensity = 1.0;
		Photon_X = -MaxX;
		Photon_VX = 8.0;
		isPhoton = true;
		Absorbedat = -1;
		NumPhotons = 0;
		NPhotonsDetected = 0;
		t1 = -10.0;
		Particle1mark = "\u03A8";
		t = 0.0;
		dt = 0.05;
		PI = Math.PI;
		extractedResources = false;
	}

	public void _initializeSolvers() {
	}

	/**
	 * __shouldBreak is cleared first so that a break requested by the initialization page skips
	 * the solver setup.
	 */
	public void _initializeModel() {
		__shouldBreak = false;
		if (_isEnabled_initialization1) {
			_initialization1();
		}
		if (__shouldBreak) {
			return;
		}
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
	}

	public void _resetSolvers() {
	}

	public void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1) {
			_evolution1();
		}
		if (__shouldBreak) {
			return;
		}
	}

	public void _updateModel() {
		__shouldBreak = false;
		if (_isEnabled_constraints1) {
			_constraints1();
		}
		if (__shouldBreak) {
			return;
		}
	}

	/**
	 * Marks the simulation ended and drops every array, so the model cannot be stepped again
	 * afterwards.
	 */
	public void _freeMemory() {
		getSimulation().setEnded();
		// Help java's gc: release memory from the input and output variables
		XRotPol = null;
		XRotPol2 = null;
		XRotPol3 = null;
		YRotPol = null;
		YRotPol2 = null;
		YRotPol3 = null;
		XPol = null;
		XPol2 = null;
		YPol = null;
		YPol2 = null;
		HorX = null;
		HorY = null;
		AnglePolX = null;
		AnglePolY = null;
		alpha = null;
		angleONOFF = null;
		HPolsONOFF = null;
		Beam1Flux = null;

		System.gc(); // suggest a good time for the gc to pick up
	}

	public double MaxX = 12.0;
	public double MaxY = 4.0;
	public double RotPolX = -9.5;
	public double DRotPolX = 1.5;
	public int NumRotPol = 6;
	public double[] XRotPol;
	public double[] XRotPol2;
	public double[] XRotPol3;
	public double[] YRotPol;
	public double[] YRotPol2;
	public double[] YRotPol3;
	public double SizeRPX = 1.0;
	public double SizeRPY = 2.5;
	public double[] XPol;
	public double[] XPol2;
	public double[] YPol;
	public double[] YPol2;
	/**
	 * Each polarizer sits one DRotPolX to the right of its rotor: -9.5 + 1.5 = -8.0.
	 */
	public double PolX = RotPolX + DRotPolX;
	public double[] HorX;
	public double[] HorY;
	public double[] AnglePolX;
	public double[] AnglePolY;
	public double[] alpha;
	public boolean showAngle = false;
	public boolean[] angleONOFF;
	public Color BackgroundColor = Color.gray;
	public boolean showHPols = false;
	public boolean[] HPolsONOFF;
	public Color LightBulbColor = Color.gray;
	public boolean allowSound = false;
	public int HPolsshown = 1;
	public int nBeam = 50;
	public double BeamWidth = 0.35;
	public double B1minX = -12.0;
	public double B1maxX = 11.0;
	/**
	 * Right edge of the beam and photon path; HPolsON and HPolsOFF switch it between B1maxX and
	 * the last polarizer.
	 */
	public double B1rightX = B1maxX;
	public double B1minY = -BeamWidth / 2.0;
	public double B1maxY = BeamWidth / 2.0;
	public double[][] Beam1Flux;
	public double omega = 20.0;
	public double kwave = 45.0;
	public boolean isLaser = true;
	public double EmittedIntensity = 1.0;
	public double DetectedIntensity;
	public int Calc_NumRotors;
	public double Calc_DetectedIntensity;
	/**
	 * The photon starts at the left edge of the drawing area.
	 */
	public double Photon_X = -MaxX;
	public double Photon_VX = 8.0;
	public boolean isPhoton = true;
	public int Absorbedat = -1;
	public int NumPhotons = 0;
	public int NPhotonsDetected = 0;
	public double t1 = -10.0;
	public String Particle1mark = "\u03A8";
	public double t = 0.0;
	public double dt = 0.05;
	public double PI = Math.PI;
	public boolean extractedResources = false;
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Each page name is tested separately; a name matching none prints a warning and changes
	 * nothing.
	 */
	public void _setPageEnabled(String page, boolean enabled) {
		boolean OK = false;
		if ("Inicio".equals(page)) {
			OK = true;
			_isEnabled_initialization1 = enabled;
		}
		if ("Evolucion1".equals(page)) {
			OK = true;
			_isEnabled_evolution1 = enabled;
		}
		if ("RelFijas".equals(page)) {
			OK = true;
			_isEnabled_constraints1 = enabled;
		}
		if (!OK) {
			System.out.println("_setPageEnabled() warning. Page not found: " + page);
		}
	}

	/**
	 * Lays out rotors every 2*DRotPolX = 3.0 units: with defaults XRotPol = -9.5, -6.5, -3.5,
	 * -0.5, 2.5, 5.5 and XPol = -8, -5, -2, 1, 4, 7.
	 */
	public void _initialization1() {
		for (int i = 0; i < NumRotPol; i++) { // Initialization depending on the number of rotors, variable position x.
			YRotPol[i] = 0.000; // Rotor Barrel ,Y Position
			XRotPol[i] = RotPolX + 2 * i * DRotPolX; // Rotor Barrel ,X Position
			YRotPol2[i] = 0.000; // Rotor Barrel ,Y Position
			XRotPol2[i] = (XRotPol[i]) - 0.1; // Rotor Blades ,X Position
			YRotPol3[i] = 0.000; // Rotor Disk, Y Position
			XRotPol3[i] = (XRotPol[i]) - 0.2; // Rotor Disk ,X Position
			YPol[i] = 0.000; // Polarizer Barrel ,Y Position
			XPol[i] = PolX + 2 * i * DRotPolX; // Polarizer Barrel ,X Position
			YPol2[i] = 0.00; // Pol axis ,Y Position
			XPol2[i] = (XPol[i]) - 0.12; // Pol axis ,X Position
			HorX[i] = (XPol[i]) - (SizeRPX / 2); // Horizontal Pol ,X Position
			HorY[i] = (YPol[i]) - (SizeRPY / 7); // Horizontal Pol ,Y Position
			// Angle marker i+1 sits halfway between rotor i and its polarizer, e.g. -9.5 + 0.75 =
			// -8.75.
			AnglePolX[i + 1] = (XRotPol[i]) + 0.500 * DRotPolX; // Angle Pol die in the middle of rotors
			AnglePolY[i + 1] = MaxY / 2;
			// Cumulative angle after rotor i: 15, 30, ..., 90 degrees for six rotors (i+1 times
			// PI/12).
			alpha[i + 1] = (i + 1) * PI / NumRotPol / 2;
		}
		// Extra markers at both ends: -9.5 - 1.5 = -11.0 before the first rotor and 5.5 + 2.25 =
		// 7.75 after the last, both at angle 0.
		AnglePolX[0] = XRotPol[0] - DRotPolX; // Angle Pol one before the first
		AnglePolY[0] = MaxY / 2;
		alpha[0] = 0.000;
		AnglePolX[NumRotPol + 1] = (XRotPol[NumRotPol - 1]) + 1.500 * DRotPolX; // Angle Pol one after the last
		AnglePolY[NumRotPol + 1] = MaxY / 2;
		alpha[NumRotPol + 1] = 0.000;
		// The end polarizer sits in front of the detector at 7 + 2.25 = 9.25; B1rightX starts
		// there.
		XPol[NumRotPol] = XPol[NumRotPol - 1] + 1.500 * DRotPolX; // Last Polarizer Position
		B1rightX = XPol[NumRotPol];
		YPol[NumRotPol] = 0.000; // Polarizer Barrel ,Y Position
		YPol2[NumRotPol] = 0.000; // Pol Axis ,Y Position
		XPol2[NumRotPol] = XPol[NumRotPol] - 0.12; // Pol axis ,X Position
		HorX[NumRotPol] = XPol[NumRotPol] - (SizeRPX / 2); // Horizontal Pol ,X Position
		HorY[NumRotPol] = YPol[NumRotPol] - (SizeRPY / 8); // Horizontal Pol ,Y Position
		_step(); // Initializes Photon and start graphics
		t = 0;
		NumPhotons = 0;
		BackgroundColor = Color.BLACK;
		LightBulbColor = Color.gray;
		// HPolsON runs while showHPols is false and HPolsOFF while it is true, so neither alert
		// fires; the state left behind is HPolsOFF's (beam stops at the last polarizer, final
		// angle 90 degrees).
		HPolsON(); // To calculate the real intensity final value
		showHPols = true; // so that no warning panel is shown at the beginning
		HPolsOFF();
		showHPols = false; // so that it is not checked or unchecked
		HPolsshown = 1;
		// 6 rotors give (cos 15 degrees)^12, about 0.66, which matches the preset
		// Calc_DetectedIntensity below.
		Calc_NumRotors = 6; // to calculate the final Intensity with more or less Rotors
		Particle1mark = "\u03A8";
		EmittedIntensity = 1.0;
		DetectedIntensity = 0.0;
		Calc_DetectedIntensity = 0.66;
		// Only ever sets extractedResources to true, when a beep.wav extracted in an earlier
		// session is already on disk.
		ResourcesdoExists();
	}

	/**
	 * One frame is dt = 0.05 of time; the laser and photon modes are updated independently
	 * according to their flags.
	 */
	public void _evolution1() {
		t = t + dt;
		if (isLaser) {
			Beam1Evol();
		}
		if (isPhoton) {
			PhotonEvol();
			// Keeps the detector lamp orange for about eight frames after a detection, because
			// PhotonEvol resets t to 0 at that moment.
			if (t > 8 * dt) {
				LightBulbColor = Color.GRAY;
			}
		}
	}

	public void _constraints1() {
	}

	/**
	 * Fills a 50 by 50 grid with a travelling cosine of amplitude 2; every column j of a row gets
	 * the same value, so the wave varies only along x.
	 */
	public void Beam1Evol() {
		for (int i = 0; i < nBeam; i++) { // Evolution of Fluxbeam 1
			// Row i maps onto x from -12 up to but not including 11, in steps of 23/50 = 0.46.
			double posx = B1minX + (B1maxX - B1minX) * i / nBeam;
			for (int j = 0; j < nBeam; j++) {
				double posy = B1minY + (B1maxY - B1minY) * j / nBeam;
				Beam1Flux[i][j] = 2 * Math.cos(omega * t - kwave * (posx - B1minX));
			}
		}
	}

	/**
	 * Called when switching between laser and photon modes: clears the counters and puts the
	 * photon back at the left edge.
	 */
	public void preparePhoton() {
		NumPhotons = 0;
		Absorbedat = -1;
		NPhotonsDetected = 0;
		t = 0;
		Photon_X = -MaxX;
	}

	public void flashDetector() {
		LightBulbColor = Color.ORANGE;
		if (allowSound) {
			sound();
		}
	}

	/**
	 * Moves the photon to -MaxX + Photon_VX*t, i.e. 0.4 units per 0.05 frame, counts it when it
	 * passes B1rightX, and with the horizontal polarizers on may absorb it at a polarizer.
	 */
	public void PhotonEvol() {
		double rand = Math.random();
		int absorbedatrotor = -1;
		// Chance of passing one 15-degree step: cos^2(PI/12), about 0.933, so roughly 6.7% of
		// photons are absorbed at each polarizer hit.
		double Calcintensity = (Math.cos(PI / (2 * NumRotPol))) * (Math.cos(PI / (2 * NumRotPol)));
		Photon_X = -MaxX + Photon_VX * t;
		// Reaching the right edge ends the pass: the photon is counted and restarted at the left
		// edge.
		if (Photon_X >= B1rightX) {
			// Detection counts only with the polarizers on; then B1rightX is 11, which is already
			// past the end polarizer at 9.25.
			if (Photon_X >= XPol[NumRotPol] && showHPols) {
				t1 = t;
				flashDetector();
				NPhotonsDetected = NPhotonsDetected + 1;
			}
			t = 0;
			Photon_X = -MaxX;
			NumPhotons = NumPhotons + 1;
		}
		if (showHPols) {
			for (int i = 0; i < NumRotPol; i++) {
				rand = Math.random();
				// The window is 0.35 wide and the photon advances 0.4 per frame, so each polarizer
				// is sampled at most once per pass; the polarizers are 3 apart, so at most one
				// matches at a time.
				if (Photon_X >= XPol[i] && Photon_X < XPol[i] + BeamWidth) { // Verify if the Photon is inside a Polarizer
					absorbedatrotor = i;
				}
			}
			// rand holds the draw from the last loop iteration, and it is compared with the pass
			// probability only when a polarizer was hit.
			if (absorbedatrotor > -1 && rand > Calcintensity) {
				t = 0;
				Photon_X = -MaxX;
				Absorbedat = absorbedatrotor;
				NumPhotons = NumPhotons + 1;
			}
		}
	}

	/**
	 * Runs PhotonEvol in a tight loop, without drawing, until 1000 photons have been counted; each
	 * ends either by absorption or by reaching the edge.
	 */
	public void Launch1000Photons() {
		boolean tempsound = allowSound; // Stop Sound while running the 1000 Photons
		allowSound = false;
		t = 0;
		NumPhotons = 0;
		NPhotonsDetected = 0;
		// The loop ends because t keeps growing until the photon reaches B1rightX and is counted.
		while (NumPhotons < 1000) {
			t = t + dt;
			PhotonEvol();
		}
		allowSound = tempsound;
	}

	/**
	 * Transmission through N rotors of 90/N degrees each: cos(PI/(2N))^(2N), e.g. 6 rotors give
	 * about 0.66 and 2 rotors give 0.25.
	 */
	public void Calc_Intensity() {
		Calc_DetectedIntensity = Math.pow(Math.cos(PI / (2 * Calc_NumRotors)), 2 * Calc_NumRotors);
	}

	/**
	 * Horizontal polarizers on: the beam runs to B1maxX, every polarizer is shown and the final
	 * angle is reset to 0; the alert appears only when showHPols is already true.
	 */
	public void HPolsON() {
		DetectedIntensity = 0.66;
		HPolsshown = 7;
		B1rightX = B1maxX;
		for (int i = 0; i < NumRotPol; i++) {
			HPolsONOFF[i] = true;
		}
		alpha[NumRotPol + 1] = 0.0;
		HPolsONOFF[NumRotPol] = true;
		if (showAngle) {
			AngleON();
		} else {
			AngleOFF();
		}
		if (showHPols) {
			_view.alert("Warning", "Horizontal Polarizers: ON ",
					"Each Polarizer Rotor adds 15\u00BA to the global Polarization Angle. \nBecause the Horizontal Polarizers act just after Rotor, the Detector WILL GET THE SIGNAL.");
		}
	}

	/**
	 * Mirror of HPolsON: only the end polarizer remains, the beam stops at it, the final angle
	 * becomes 90 degrees and the alert appears only when showHPols is false.
	 */
	public void HPolsOFF() {
		DetectedIntensity = 0.000;
		HPolsshown = 0;
		if (!showHPols) {
			_view.alert("Warning", "Horizontal Polarizers: OFF ",
					"Each Polarizer Rotor adds 15\u00BA to the global Polarization Angle. \nBecause the final angle is 90\u00BA, Vertical Polarization, the Detector WILL GET NO SIGNAL.");
		}
		B1rightX = XPol[NumRotPol];
		for (int i = 0; i < NumRotPol; i++) {
			HPolsONOFF[i] = false;
		}
		// After HPolsOFF runs, the marker after the last rotor is hidden, even if AngleON has just
		// shown it.
		alpha[NumRotPol + 1] = PI / 2;
		HPolsONOFF[NumRotPol] = true;
		if (showAngle) {
			AngleON();
			angleONOFF[NumRotPol + 1] = false;
		} else {
			AngleOFF();
		}
	}

	/**
	 * With polarizers on, every marker shows a 15-degree step and the final one shows 0; with them
	 * off, marker i shows the cumulative angle i*15 degrees, from 0 up to 90.
	 */
	public void AngleON() {
		for (int i = 0; i <= NumRotPol; i++) {
			if (showHPols) {
				alpha[i + 1] = PI / NumRotPol / 2;
				angleONOFF[i] = true;
				alpha[NumRotPol + 1] = 0.000;
				angleONOFF[NumRotPol + 1] = true;
			} else {
				alpha[i] = i * PI / NumRotPol / 2;
				angleONOFF[i] = true;
			}
		}
	}

	public void AngleOFF() {
		for (int i = 0; i <= NumRotPol + 1; i++) {
			angleONOFF[i] = false;
		}
	}

	/**
	 * Copies the stream to the named file in 256-byte chunks; the output is closed even on error,
	 * while the caller closes the input.
	 */
	public void setFile(InputStream fis, String archivo_salida) throws IOException {
		FileOutputStream fos = new FileOutputStream(archivo_salida);
		byte b[] = new byte[256];
		int j;
		try {
			while ((j = fis.read(b)) > 0) {
				fos.write(b, 0, j);
			}
		} finally {
			fos.close();
		}
	}

	/**
	 * Writes the bundled beep.wav to ./QuantumZenoEffect in the working directory so that sound()
	 * can load it from a file URL.
	 */
	public void ExtractSound() {
		try {
			File resourcefolder = new File("QuantumZenoEffect");
			resourcefolder.mkdir(); // create a folder to store jar resources
			InputStream wavFile;
			wavFile = getClass().getResourceAsStream("/Ralnolix/Zeno/QuantumZenoEffect/beep.wav");
			try {
				setFile(wavFile, "./QuantumZenoEffect/beep.wav");
			} finally {
				wavFile.close();
			}
			// Reached only after the copy succeeded; setting this flag disables the extract
			// button.
			extractedResources = true; // Resources Extracted succesfully
		} catch (IOException e) {
			System.out.println("Error Unpacking jar");
			extractedResources = false;
		}
	}

	public void ResourcesdoExists() {
		File soundfile = new File("./QuantumZenoEffect/beep.wav");
		try {
			if (soundfile.exists() && !soundfile.isDirectory())
				extractedResources = true;
		} catch (SecurityException exc) {
		} // will fail in unsigned applets
	}

	/**
	 * Rechecks allowSound, so Launch1000Photons, which clears it, stays silent.
	 */
	public void sound() {
		if (allowSound) {
			try {
				// The relative path resolves against the working directory, the same place
				// ExtractSound writes to.
				Applet.newAudioClip(new URL("file:" + "./QuantumZenoEffect/beep.wav")).play();
			} catch (MalformedURLException e) {
				System.out.println(e);
			}
		}
	}

	public double _method_for_panelDibujo_minimumX() {
		return -MaxX;
	}

	public double _method_for_panelDibujo_minimumY() {
		return -MaxY;
	}

	/**
	 * Shows t with four decimals, e.g. "t =0.0500".
	 */
	public String _method_for_panelDibujo_BLmessage() {
		return ("t =" + _format(t, "0.0000"));
	}

	public int _method_for_Polarizers_numberOfElements() {
		return (NumRotPol + 1);
	}

	/**
	 * A photon is drawn twice the beam width, 0.7 units.
	 */
	public double _method_for_Photon_sizeX() {
		return BeamWidth * 2 * 1;
	}

	public double _method_for_Photon_sizeY() {
		return BeamWidth * 2 * 1;
	}

	public double _method_for_PolRotors3_sizeX() {
		return SizeRPX * 0.6;
	}

	public double _method_for_PolRotors3_sizeY() {
		return SizeRPY * 0.8;
	}

	public int _method_for_Polarizers2_numberOfElements() {
		return (NumRotPol + 1);
	}

	public double _method_for_Polarizers2_sizeX() {
		return SizeRPX * 0.6;
	}

	public double _method_for_Polarizers2_sizeY() {
		return SizeRPY * 0.6;
	}

	public int _method_for_horizontals_numberOfElements() {
		return (NumRotPol + 1);
	}

	public int _method_for_AnglePol_numberOfElements() {
		return (NumRotPol + 2);
	}

	/**
	 * Source at -12 + 0.35 = -11.65, mirroring the detector at 11.65.
	 */
	public double _method_for_Source_x() {
		return -MaxX + BeamWidth;
	}

	public double _method_for_Source_sizeX() {
		return BeamWidth * 8;
	}

	public double _method_for_Source_sizeY() {
		return BeamWidth * 5;
	}

	public double _method_for_Sourcelbl_x() {
		return -MaxX + BeamWidth * 1.5;
	}

	public double _method_for_Detector_x() {
		return MaxX - BeamWidth;
	}

	public double _method_for_Detector_sizeX() {
		return BeamWidth * 8;
	}

	public double _method_for_Detector_sizeY() {
		return BeamWidth * 5;
	}

	public double _method_for_Detectorlbl_x() {
		return MaxX - BeamWidth * 1.5;
	}

	public double _method_for_Lightbulb_x() {
		return MaxX - BeamWidth * 2.5;
	}

	public double _method_for_Lightbulb_y() {
		return BeamWidth * 3;
	}

	public double _method_for_Lightbulb_sizeX() {
		return BeamWidth * 1.5;
	}

	public double _method_for_Lightbulb_sizeY() {
		return BeamWidth * 1.5;
	}

	public void _method_for_PlayPause_actionOn() {

		_play();
	}

	public void _method_for_PlayPause_actionOff() {

		_pause();
	}

	/**
	 * A single step is taken only while paused, so it cannot interleave with running frames.
	 */
	public void _method_for_Step_action() {

		if (_isPaused()) {
			_step();
		}
	}

	public void _method_for_Reset_action() {

		_reset();
	}

	public void _method_for_HPolarizersCB_actionon() {

		HPolsON();
	}

	public void _method_for_HPolarizersCB_actionoff() {

		HPolsOFF();
	}

	public void _method_for_AnglePolCB_actionon() {

		AngleON();
	}

	public void _method_for_AnglePolCB_actionoff() {

		AngleOFF();
	}

	public void _method_for_LaserRB_actionon() {

		preparePhoton();
	}

	public void _method_for_PhotonRB_actionon() {

		preparePhoton();
	}

	public boolean _method_for_Launch100PhotonsBtn_enabled() {
		return (isPhoton && showHPols);
	}

	/**
	 * Both states of the toggle run a batch, so every click launches 1000 photons.
	 */
	public void _method_for_Launch100PhotonsBtn_actionOn() {

		Launch1000Photons();
	}

	public void _method_for_Launch100PhotonsBtn_actionOff() {

		Launch1000Photons();
	}

	/**
	 * The extract button is available only until beep.wav is known to exist.
	 */
	public boolean _method_for_ExtractResourcesBTN_enabled() {
		return (!extractedResources);
	}

	public void _method_for_ExtractResourcesBTN_action() {

		ExtractSound();
	}

	public void _method_for_CalcBtn_action() {

		Calc_Intensity();
	}

	/**
	 * Shows one more than Calc_NumRotors, e.g. 7 for the default 6.
	 */
	public double _method_for_CalcDetectedIntfld2_variable() {
		return (Calc_NumRotors + 1);
	}
}
