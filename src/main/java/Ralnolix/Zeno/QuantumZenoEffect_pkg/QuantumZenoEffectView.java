/*
 * Binds the fields of a QuantumZenoEffect model to a window that draws polarizers, rotors, a beam
 * field and a photon, and holds the playback, mode, sound and calculator controls. The constructor
 * links the view and model to each other and resets the model. It then builds every element on the
 * Swing event thread and registers a listener for each bound model variable. Values move both ways
 * by name: propagateValues pushes model fields into the view, and read(String) copies a changed
 * view value back into the model field of the same name. A per-variable flag decides whether
 * propagateValues may overwrite a view value; blockVariable clears it, and read(String) or reset
 * sets it again.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

/**
 * A class for the view of the QuantumZenoEffect model
 */
class QuantumZenoEffectView extends EjsControl implements View {

	/**
	 * Owning simulation, set once in the constructor. propagateValues asks it whether it is
	 * playing or paused, and it is registered under the name "_simulation" so that element action
	 * strings can refer to it.
	 */
	private QuantumZenoEffectSimulation _simulation = null;
	/**
	 * Model whose public fields read(String) writes and propagateValues reads. The constructor
	 * takes it from the simulation and stores this view in it, so model and view hold references
	 * to each other.
	 */
	private QuantumZenoEffect           _model = null;

	/**
	 * The public handles below are each assigned once, in createControl or createControl50, from
	 * the object the named element wraps. They stay null until createControl has run on the event
	 * thread, so any code that touches them before the constructor finishes sees null.
	 */
	public Component drawingFrame;
	public DrawingPanel2D panelDibujo;
	public Set PolRotors2;
	public Set PolRotors;
	public Set Polarizers;
	public Plot2DWrapper Bream1;
	public ElementShape Photon;
	public ElementText PhotonLBL;
	public Set PolRotors3;
	public Set Polarizers2;
	public Set horizontals;
	public Set AnglePol;
	public ElementShape Source;
	public ElementText Sourcelbl;
	public ElementShape Detector;
	public ElementText Detectorlbl;
	public ElementShape Lightbulb;
	public JPanel panelGeneral;
	public JPanel subPanel1;
	public JButton PlayPause;
	public JButton Step;
	public JButton Reset;
	public JCheckBox HPolarizersCB;
	public JCheckBox AnglePolCB;
	public JRadioButton LaserRB;
	public JRadioButton PhotonRB;
	public JTabbedPane PanelSepar;
	public JPanel Laser;
	public JLabel NumofHPolsLBL;
	public JTextField NofHPolsfld;
	public JLabel NumofPRotorsLBL;
	public JTextField NofPolRotorsfld;
	public JLabel EmittedIntensityLBL;
	public JTextField Emittedfld;
	public JLabel DetectedIntensityLBL;
	public JTextField Detectedfld;
	public JPanel Photons;
	public JButton Launch100PhotonsBtn;
	public JLabel Absorbedlbl;
	public JTextField Absobedat_Fld;
	public JLabel NumPhotonslbl;
	public JTextField NumPhotons_Fld;
	public JLabel NumPhotonsDetectedlbl;
	public JTextField NPhotonsDetectedFld;
	public JPanel DetectorConfig;
	public JButton ExtractResourcesBTN;
	public JLabel blankLbl;
	public JCheckBox AllowSoundCB;
	public JPanel Calculator;
	public JButton CalcBtn;
	public JLabel CalcNUMHlbl;
	public JTextField CalcNUMHfld;
	public JLabel CalcNUMHlbl2;
	public JTextField CalcDetectedIntfld2;
	public JLabel CalcDetectedIntlbl;
	public JTextField CalcDetectedIntfld;
	/**
	 * One flag per bound model variable, all starting true. While a flag is true, propagateValues
	 * copies that model field into the view. blockVariable sets it false so the view keeps its own
	 * value, and read(String) for the same name or reset sets it true again. A new bound variable
	 * needs a flag here plus matching lines in read(String), propagateValues, blockVariable, reset
	 * and the listener list in the constructor, or it will be only partly synchronised.
	 */
	private boolean __MaxX_canBeChanged__ = true,
		__MaxY_canBeChanged__ = true,
		__RotPolX_canBeChanged__ = true,
		__DRotPolX_canBeChanged__ = true,
		__NumRotPol_canBeChanged__ = true,
		__XRotPol_canBeChanged__ = true,
		__XRotPol2_canBeChanged__ = true,
		__XRotPol3_canBeChanged__ = true,
		__YRotPol_canBeChanged__ = true,
		__YRotPol2_canBeChanged__ = true,
		__YRotPol3_canBeChanged__ = true,
		__SizeRPX_canBeChanged__ = true,
		__SizeRPY_canBeChanged__ = true,
		__XPol_canBeChanged__ = true,
		__XPol2_canBeChanged__ = true,
		__YPol_canBeChanged__ = true,
		__YPol2_canBeChanged__ = true,
		__PolX_canBeChanged__ = true,
		__HorX_canBeChanged__ = true,
		__HorY_canBeChanged__ = true,
		__AnglePolX_canBeChanged__ = true,
		__AnglePolY_canBeChanged__ = true,
		__alpha_canBeChanged__ = true,
		__showAngle_canBeChanged__ = true,
		__angleONOFF_canBeChanged__ = true,
		__BackgroundColor_canBeChanged__ = true,
		__showHPols_canBeChanged__ = true,
		__HPolsONOFF_canBeChanged__ = true,
		__LightBulbColor_canBeChanged__ = true,
		__allowSound_canBeChanged__ = true,
		__HPolsshown_canBeChanged__ = true,
		__nBeam_canBeChanged__ = true,
		__BeamWidth_canBeChanged__ = true,
		__B1minX_canBeChanged__ = true,
		__B1maxX_canBeChanged__ = true,
		__B1rightX_canBeChanged__ = true,
		__B1minY_canBeChanged__ = true,
		__B1maxY_canBeChanged__ = true,
		__Beam1Flux_canBeChanged__ = true,
		__omega_canBeChanged__ = true,
		__kwave_canBeChanged__ = true,
		__isLaser_canBeChanged__ = true,
		__EmittedIntensity_canBeChanged__ = true,
		__DetectedIntensity_canBeChanged__ = true,
		__Calc_NumRotors_canBeChanged__ = true,
		__Calc_DetectedIntensity_canBeChanged__ = true,
		__Photon_X_canBeChanged__ = true,
		__Photon_VX_canBeChanged__ = true,
		__isPhoton_canBeChanged__ = true,
		__Absorbedat_canBeChanged__ = true,
		__NumPhotons_canBeChanged__ = true,
		__NPhotonsDetected_canBeChanged__ = true,
		__t1_canBeChanged__ = true,
		__Particle1mark_canBeChanged__ = true,
		__t_canBeChanged__ = true,
		__dt_canBeChanged__ = true,
		__PI_canBeChanged__ = true,
		__extractedResources_canBeChanged__ = true;

	/**
	 * The order of steps matters. The model must hold this view and be reset before any element is
	 * built. The elements must exist before the menu entries are added and before the second
	 * update. Listeners are registered only after simulation updating has been switched back on.
	 */
	public QuantumZenoEffectView(QuantumZenoEffectSimulation _simulation, String _param, Frame _frame) { 
		super(_simulation,_param,_frame);
		// Kept in this field for propagateValues, which queries isPlaying and isPaused on it at
		// every propagation.
		this._simulation = _simulation;
		// The cast requires the simulation's model to be a QuantumZenoEffect. Any other model type
		// throws ClassCastException here, before any element exists.
		_model = (QuantumZenoEffect) _simulation.getModel();
		// Back-reference that gives model code access to this view and its public element handles.
		_model._view = this;
		// Registers the simulation and model under the two names that the action and expression
		// strings in createControl start with, such as "_model._method_for_Step_action()". Those
		// strings can only reach the model through these registrations.
		addTarget("_simulation",this._simulation);
		addTarget("_model",this._model);
		// The model is reset before initialize and the two update calls, so the values those calls
		// push start from the model's reset state.
		_model._resetModel();
		initialize();

		// Simulation updating stays off while the elements are created and given their first
		// values, and it is switched on again just before the listeners are added.
		setUpdateSimulation(false);
		try {
			// Reads the jnlp.codebase system property. When the property is absent, new URL(null)
			// throws MalformedURLException, and a malformed value throws the same way; the empty
			// catch swallows either and leaves the user codebase unset, so construction goes on.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
                    }
		catch (Exception e) {  }
		// First update, which runs before createControl has added any element.
		update();
		// The elements wrap Swing components, so they are built on the event dispatch thread:
		// directly if the constructor already runs there, otherwise through invokeAndWait, which
		// blocks until createControl returns so that every following call sees all elements.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			// If createControl throws, invokeAndWait wraps the error in InvocationTargetException.
			// That exception and an interrupt are only printed, and construction continues with
			// whatever elements had been added by then.
			try { SwingUtilities.invokeAndWait( new Runnable() {
											public void run() {
												createControl();
											} } ); 
								} 
			catch (InvocationTargetException e) { e.printStackTrace(); } 
			catch (InterruptedException e) { e.printStackTrace(); }
		}
		// Runs after createControl so that the menu entries can cover every element.
		addElementsMenuEntries();
		// Second update, now with all elements present. It pushes the reset model values into the
		// bound properties before any listener exists.
		update();
		setUpdateSimulation(true);
                // One listener per bound model variable, in the same order as the flags. Each name
                // here is one that read(String) handles, which is how a change made in the view,
                // such as typing into CalcNUMHfld, reaches the model field.
                addListener("MaxX");
                addListener("MaxY");
                addListener("RotPolX");
                addListener("DRotPolX");
                addListener("NumRotPol");
                addListener("XRotPol");
                addListener("XRotPol2");
                addListener("XRotPol3");
                addListener("YRotPol");
                addListener("YRotPol2");
                addListener("YRotPol3");
                addListener("SizeRPX");
                addListener("SizeRPY");
                addListener("XPol");
                addListener("XPol2");
                addListener("YPol");
                addListener("YPol2");
                addListener("PolX");
                addListener("HorX");
                addListener("HorY");
                addListener("AnglePolX");
                addListener("AnglePolY");
                addListener("alpha");
                addListener("showAngle");
                addListener("angleONOFF");
                addListener("BackgroundColor");
                addListener("showHPols");
                addListener("HPolsONOFF");
                addListener("LightBulbColor");
                addListener("allowSound");
                addListener("HPolsshown");
                addListener("nBeam");
                addListener("BeamWidth");
                addListener("B1minX");
                addListener("B1maxX");
                addListener("B1rightX");
                addListener("B1minY");
                addListener("B1maxY");
                addListener("Beam1Flux");
                addListener("omega");
                addListener("kwave");
                addListener("isLaser");
                addListener("EmittedIntensity");
                addListener("DetectedIntensity");
                addListener("Calc_NumRotors");
                addListener("Calc_DetectedIntensity");
                addListener("Photon_X");
                addListener("Photon_VX");
                addListener("isPhoton");
                addListener("Absorbedat");
                addListener("NumPhotons");
                addListener("NPhotonsDetected");
                addListener("t1");
                addListener("Particle1mark");
                addListener("t");
                addListener("dt");
                addListener("PI");
                addListener("extractedResources");
	}

	/**
	 * The no-argument read does nothing. Copying from view to model happens one variable at a time
	 * in read(String).
	 */
	public void read() { }
       

	/**
	 * Copies the view's current value for the variable named _n into the model field of the same
	 * name, then sets that variable's flag true so that propagateValues sends it again. Every test
	 * compares a constant with equals, so an unknown or null name matches nothing and changes
	 * nothing. Each name matches at most one branch, because all of the names differ.
	 */
	public void read(String _n) { 
		// Scalar fields are read with the getter that matches the model field's type: getDouble,
		// getInt, getBoolean, getString, or getObject with a cast for the Color fields.
		if ("MaxX".equals(_n) ) { _model.MaxX = getDouble("MaxX"); __MaxX_canBeChanged__ = true; }
		if ("MaxY".equals(_n) ) { _model.MaxY = getDouble("MaxY"); __MaxY_canBeChanged__ = true; }
		if ("RotPolX".equals(_n) ) { _model.RotPolX = getDouble("RotPolX"); __RotPolX_canBeChanged__ = true; }
		if ("DRotPolX".equals(_n) ) { _model.DRotPolX = getDouble("DRotPolX"); __DRotPolX_canBeChanged__ = true; }
		if ("NumRotPol".equals(_n) ) { _model.NumRotPol = getInt("NumRotPol"); __NumRotPol_canBeChanged__ = true; }
		// Array values are copied element by element into the model's existing array rather than
		// assigning the incoming array. The model array therefore keeps its identity and its
		// length, and anything holding a reference to it sees the new values.
		if ("XRotPol".equals(_n) ) {
			double[] _array = (double[]) getValue("XRotPol").getObject();
			int _count = _array.length;
			// The count is clamped to the shorter of the two arrays. With a model array of length
			// 5, an incoming 7-element array copies indexes 0 to 4 and drops the rest. An incoming
			// 3-element array copies indexes 0 to 2 and leaves indexes 3 and 4 as they were.
			if (_count>_model.XRotPol.length) _count = _model.XRotPol.length;
			for (int _i = 0; _i<_count; _i++) _model.XRotPol[_i] = _array[_i];
			__XRotPol_canBeChanged__ = true;
		}
		// Same clamped in-place copy as XRotPol. It is repeated for every coordinate array below,
		// and each copy is limited by its own model array's length.
		if ("XRotPol2".equals(_n) ) {
			double[] _array = (double[]) getValue("XRotPol2").getObject();
			int _count = _array.length;
			if (_count>_model.XRotPol2.length) _count = _model.XRotPol2.length;
			for (int _i = 0; _i<_count; _i++) _model.XRotPol2[_i] = _array[_i];
			__XRotPol2_canBeChanged__ = true;
		}
		if ("XRotPol3".equals(_n) ) {
			double[] _array = (double[]) getValue("XRotPol3").getObject();
			int _count = _array.length;
			if (_count>_model.XRotPol3.length) _count = _model.XRotPol3.length;
			for (int _i = 0; _i<_count; _i++) _model.XRotPol3[_i] = _array[_i];
			__XRotPol3_canBeChanged__ = true;
		}
		if ("YRotPol".equals(_n) ) {
			double[] _array = (double[]) getValue("YRotPol").getObject();
			int _count = _array.length;
			if (_count>_model.YRotPol.length) _count = _model.YRotPol.length;
			for (int _i = 0; _i<_count; _i++) _model.YRotPol[_i] = _array[_i];
			__YRotPol_canBeChanged__ = true;
		}
		if ("YRotPol2".equals(_n) ) {
			double[] _array = (double[]) getValue("YRotPol2").getObject();
			int _count = _array.length;
			if (_count>_model.YRotPol2.length) _count = _model.YRotPol2.length;
			for (int _i = 0; _i<_count; _i++) _model.YRotPol2[_i] = _array[_i];
			__YRotPol2_canBeChanged__ = true;
		}
		if ("YRotPol3".equals(_n) ) {
			double[] _array = (double[]) getValue("YRotPol3").getObject();
			int _count = _array.length;
			if (_count>_model.YRotPol3.length) _count = _model.YRotPol3.length;
			for (int _i = 0; _i<_count; _i++) _model.YRotPol3[_i] = _array[_i];
			__YRotPol3_canBeChanged__ = true;
		}
		if ("SizeRPX".equals(_n) ) { _model.SizeRPX = getDouble("SizeRPX"); __SizeRPX_canBeChanged__ = true; }
		if ("SizeRPY".equals(_n) ) { _model.SizeRPY = getDouble("SizeRPY"); __SizeRPY_canBeChanged__ = true; }
		// XPol and YPol position the Polarizers set; XPol2 and YPol2 position Polarizers2. Both
		// pairs go through the same clamped copy.
		if ("XPol".equals(_n) ) {
			double[] _array = (double[]) getValue("XPol").getObject();
			int _count = _array.length;
			if (_count>_model.XPol.length) _count = _model.XPol.length;
			for (int _i = 0; _i<_count; _i++) _model.XPol[_i] = _array[_i];
			__XPol_canBeChanged__ = true;
		}
		if ("XPol2".equals(_n) ) {
			double[] _array = (double[]) getValue("XPol2").getObject();
			int _count = _array.length;
			if (_count>_model.XPol2.length) _count = _model.XPol2.length;
			for (int _i = 0; _i<_count; _i++) _model.XPol2[_i] = _array[_i];
			__XPol2_canBeChanged__ = true;
		}
		if ("YPol".equals(_n) ) {
			double[] _array = (double[]) getValue("YPol").getObject();
			int _count = _array.length;
			if (_count>_model.YPol.length) _count = _model.YPol.length;
			for (int _i = 0; _i<_count; _i++) _model.YPol[_i] = _array[_i];
			__YPol_canBeChanged__ = true;
		}
		if ("YPol2".equals(_n) ) {
			double[] _array = (double[]) getValue("YPol2").getObject();
			int _count = _array.length;
			if (_count>_model.YPol2.length) _count = _model.YPol2.length;
			for (int _i = 0; _i<_count; _i++) _model.YPol2[_i] = _array[_i];
			__YPol2_canBeChanged__ = true;
		}
		if ("PolX".equals(_n) ) { _model.PolX = getDouble("PolX"); __PolX_canBeChanged__ = true; }
		// HorX and HorY give the positions of the horizontals arrow set.
		if ("HorX".equals(_n) ) {
			double[] _array = (double[]) getValue("HorX").getObject();
			int _count = _array.length;
			if (_count>_model.HorX.length) _count = _model.HorX.length;
			for (int _i = 0; _i<_count; _i++) _model.HorX[_i] = _array[_i];
			__HorX_canBeChanged__ = true;
		}
		if ("HorY".equals(_n) ) {
			double[] _array = (double[]) getValue("HorY").getObject();
			int _count = _array.length;
			if (_count>_model.HorY.length) _count = _model.HorY.length;
			for (int _i = 0; _i<_count; _i++) _model.HorY[_i] = _array[_i];
			__HorY_canBeChanged__ = true;
		}
		// AnglePolX and AnglePolY position the AnglePol arrows, whose transformation property is
		// bound to alpha below.
		if ("AnglePolX".equals(_n) ) {
			double[] _array = (double[]) getValue("AnglePolX").getObject();
			int _count = _array.length;
			if (_count>_model.AnglePolX.length) _count = _model.AnglePolX.length;
			for (int _i = 0; _i<_count; _i++) _model.AnglePolX[_i] = _array[_i];
			__AnglePolX_canBeChanged__ = true;
		}
		if ("AnglePolY".equals(_n) ) {
			double[] _array = (double[]) getValue("AnglePolY").getObject();
			int _count = _array.length;
			if (_count>_model.AnglePolY.length) _count = _model.AnglePolY.length;
			for (int _i = 0; _i<_count; _i++) _model.AnglePolY[_i] = _array[_i];
			__AnglePolY_canBeChanged__ = true;
		}
		// alpha uses the same pattern. The AnglePol element binds its transformation property to
		// this array.
		if ("alpha".equals(_n) ) {
			double[] _array = (double[]) getValue("alpha").getObject();
			int _count = _array.length;
			if (_count>_model.alpha.length) _count = _model.alpha.length;
			for (int _i = 0; _i<_count; _i++) _model.alpha[_i] = _array[_i];
			__alpha_canBeChanged__ = true;
		}
		if ("showAngle".equals(_n) ) { _model.showAngle = getBoolean("showAngle"); __showAngle_canBeChanged__ = true; }
		// Boolean arrays use the same clamped copy, cast to boolean[] instead of double[].
		// angleONOFF is bound to the visible property of AnglePol.
		if ("angleONOFF".equals(_n) ) {
			boolean[] _array = (boolean[]) getValue("angleONOFF").getObject();
			int _count = _array.length;
			if (_count>_model.angleONOFF.length) _count = _model.angleONOFF.length;
			for (int _i = 0; _i<_count; _i++) _model.angleONOFF[_i] = _array[_i];
			__angleONOFF_canBeChanged__ = true;
		}
		// The value is cast to Color, so the view must hold a Color under this name; anything else
		// would throw ClassCastException here.
		if ("BackgroundColor".equals(_n) ) { _model.BackgroundColor = (Color) getObject("BackgroundColor"); __BackgroundColor_canBeChanged__ = true; }
		if ("showHPols".equals(_n) ) { _model.showHPols = getBoolean("showHPols"); __showHPols_canBeChanged__ = true; }
		// HPolsONOFF is bound to the visible property of Polarizers, Polarizers2 and horizontals,
		// so all three follow the same array.
		if ("HPolsONOFF".equals(_n) ) {
			boolean[] _array = (boolean[]) getValue("HPolsONOFF").getObject();
			int _count = _array.length;
			if (_count>_model.HPolsONOFF.length) _count = _model.HPolsONOFF.length;
			for (int _i = 0; _i<_count; _i++) _model.HPolsONOFF[_i] = _array[_i];
			__HPolsONOFF_canBeChanged__ = true;
		}
		if ("LightBulbColor".equals(_n) ) { _model.LightBulbColor = (Color) getObject("LightBulbColor"); __LightBulbColor_canBeChanged__ = true; }
		if ("allowSound".equals(_n) ) { _model.allowSound = getBoolean("allowSound"); __allowSound_canBeChanged__ = true; }
		// HPolsshown is displayed read-only in NofHPolsfld on the Laser tab.
		if ("HPolsshown".equals(_n) ) { _model.HPolsshown = getInt("HPolsshown"); __HPolsshown_canBeChanged__ = true; }
		if ("nBeam".equals(_n) ) { _model.nBeam = getInt("nBeam"); __nBeam_canBeChanged__ = true; }
		// BeamWidth and nBeam are synchronised like the other scalars, although no element in
		// createControl binds them directly.
		if ("BeamWidth".equals(_n) ) { _model.BeamWidth = getDouble("BeamWidth"); __BeamWidth_canBeChanged__ = true; }
		// The B1 bounds frame the Bream1 scalar field. Its x range runs from B1minX to B1rightX,
		// and its y range from B1minY to B1maxY.
		if ("B1minX".equals(_n) ) { _model.B1minX = getDouble("B1minX"); __B1minX_canBeChanged__ = true; }
		if ("B1maxX".equals(_n) ) { _model.B1maxX = getDouble("B1maxX"); __B1maxX_canBeChanged__ = true; }
		if ("B1rightX".equals(_n) ) { _model.B1rightX = getDouble("B1rightX"); __B1rightX_canBeChanged__ = true; }
		if ("B1minY".equals(_n) ) { _model.B1minY = getDouble("B1minY"); __B1minY_canBeChanged__ = true; }
		if ("B1maxY".equals(_n) ) { _model.B1maxY = getDouble("B1maxY"); __B1maxY_canBeChanged__ = true; }
		// Two-dimensional copy with two clamps: first the number of rows, then each row's length
		// against the model row with the same index. With a 4 by 10 model array, incoming data of
		// 6 rows of 12 fills rows 0 to 3 and columns 0 to 9. Incoming rows of 8 leave columns 8
		// and 9 of each model row unchanged. Ragged input works because each row's length is taken
		// separately.
		if ("Beam1Flux".equals(_n) ) {
			double[][] _array = (double[][]) getValue("Beam1Flux").getObject();
			int _count = _array.length;
			if (_count>_model.Beam1Flux.length) _count = _model.Beam1Flux.length;
			int _j;
			for (int _i = 0; _i<_count; _i++) {
				_j = _array[_i].length;
				if (_j>_model.Beam1Flux[_i].length) _j = _model.Beam1Flux[_i].length;
				for (int _k = 0; _k<_j; _k++) _model.Beam1Flux[_i][_k] = _array[_i][_k];
			}
			__Beam1Flux_canBeChanged__ = true;
		}
		if ("omega".equals(_n) ) { _model.omega = getDouble("omega"); __omega_canBeChanged__ = true; }
		if ("kwave".equals(_n) ) { _model.kwave = getDouble("kwave"); __kwave_canBeChanged__ = true; }
		// isLaser is bound to LaserRB and to Bream1's visibility; isPhoton, a few lines down, is
		// bound to PhotonRB and to the visibility of Photon and PhotonLBL.
		if ("isLaser".equals(_n) ) { _model.isLaser = getBoolean("isLaser"); __isLaser_canBeChanged__ = true; }
		if ("EmittedIntensity".equals(_n) ) { _model.EmittedIntensity = getDouble("EmittedIntensity"); __EmittedIntensity_canBeChanged__ = true; }
		if ("DetectedIntensity".equals(_n) ) { _model.DetectedIntensity = getDouble("DetectedIntensity"); __DetectedIntensity_canBeChanged__ = true; }
		// Calc_NumRotors is bound to the editable CalcNUMHfld, so this branch is how a typed rotor
		// count reaches the model.
		if ("Calc_NumRotors".equals(_n) ) { _model.Calc_NumRotors = getInt("Calc_NumRotors"); __Calc_NumRotors_canBeChanged__ = true; }
		if ("Calc_DetectedIntensity".equals(_n) ) { _model.Calc_DetectedIntensity = getDouble("Calc_DetectedIntensity"); __Calc_DetectedIntensity_canBeChanged__ = true; }
		// Photon_X is the x position of both the Photon shape and its PhotonLBL label.
		if ("Photon_X".equals(_n) ) { _model.Photon_X = getDouble("Photon_X"); __Photon_X_canBeChanged__ = true; }
		if ("Photon_VX".equals(_n) ) { _model.Photon_VX = getDouble("Photon_VX"); __Photon_VX_canBeChanged__ = true; }
		if ("isPhoton".equals(_n) ) { _model.isPhoton = getBoolean("isPhoton"); __isPhoton_canBeChanged__ = true; }
		// Absorbedat, NumPhotons and NPhotonsDetected are shown on the Photons tab.
		if ("Absorbedat".equals(_n) ) { _model.Absorbedat = getInt("Absorbedat"); __Absorbedat_canBeChanged__ = true; }
		if ("NumPhotons".equals(_n) ) { _model.NumPhotons = getInt("NumPhotons"); __NumPhotons_canBeChanged__ = true; }
		if ("NPhotonsDetected".equals(_n) ) { _model.NPhotonsDetected = getInt("NPhotonsDetected"); __NPhotonsDetected_canBeChanged__ = true; }
		if ("t1".equals(_n) ) { _model.t1 = getDouble("t1"); __t1_canBeChanged__ = true; }
		// Read as a String; PhotonLBL displays it as its text.
		if ("Particle1mark".equals(_n) ) { _model.Particle1mark = getString("Particle1mark"); __Particle1mark_canBeChanged__ = true; }
		if ("t".equals(_n) ) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
		if ("dt".equals(_n) ) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
		if ("PI".equals(_n) ) { _model.PI = getDouble("PI"); __PI_canBeChanged__ = true; }
		// extractedResources drives the enabled state of AllowSoundCB, so the sound checkbox is
		// usable only while it is true.
		if ("extractedResources".equals(_n) ) { _model.extractedResources = getBoolean("extractedResources"); __extractedResources_canBeChanged__ = true; }
	}

	/**
	 * Publishes model state to the view. The simulation's playing and paused state is sent on
	 * every call, under the names _isPlaying and _isPaused, and PlayPause is bound to _isPaused.
	 * Every model field follows, but only while its flag is true. Array fields are handed over as
	 * the model's own array objects.
	 */
	public void propagateValues() { 
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
                // A blocked variable is skipped here, so the view keeps whatever value it holds
                // until read(String) for that name or reset clears the block.
                if ( __MaxX_canBeChanged__ ) setValue("MaxX",_model.MaxX);
                if ( __MaxY_canBeChanged__ ) setValue("MaxY",_model.MaxY);
                if ( __RotPolX_canBeChanged__ ) setValue("RotPolX",_model.RotPolX);
                if ( __DRotPolX_canBeChanged__ ) setValue("DRotPolX",_model.DRotPolX);
                if ( __NumRotPol_canBeChanged__ ) setValue("NumRotPol",_model.NumRotPol);
                if ( __XRotPol_canBeChanged__ ) setValue("XRotPol",_model.XRotPol);
                if ( __XRotPol2_canBeChanged__ ) setValue("XRotPol2",_model.XRotPol2);
                if ( __XRotPol3_canBeChanged__ ) setValue("XRotPol3",_model.XRotPol3);
                if ( __YRotPol_canBeChanged__ ) setValue("YRotPol",_model.YRotPol);
                if ( __YRotPol2_canBeChanged__ ) setValue("YRotPol2",_model.YRotPol2);
                if ( __YRotPol3_canBeChanged__ ) setValue("YRotPol3",_model.YRotPol3);
                if ( __SizeRPX_canBeChanged__ ) setValue("SizeRPX",_model.SizeRPX);
                if ( __SizeRPY_canBeChanged__ ) setValue("SizeRPY",_model.SizeRPY);
                if ( __XPol_canBeChanged__ ) setValue("XPol",_model.XPol);
                if ( __XPol2_canBeChanged__ ) setValue("XPol2",_model.XPol2);
                if ( __YPol_canBeChanged__ ) setValue("YPol",_model.YPol);
                if ( __YPol2_canBeChanged__ ) setValue("YPol2",_model.YPol2);
                if ( __PolX_canBeChanged__ ) setValue("PolX",_model.PolX);
                if ( __HorX_canBeChanged__ ) setValue("HorX",_model.HorX);
                if ( __HorY_canBeChanged__ ) setValue("HorY",_model.HorY);
                if ( __AnglePolX_canBeChanged__ ) setValue("AnglePolX",_model.AnglePolX);
                if ( __AnglePolY_canBeChanged__ ) setValue("AnglePolY",_model.AnglePolY);
                if ( __alpha_canBeChanged__ ) setValue("alpha",_model.alpha);
                if ( __showAngle_canBeChanged__ ) setValue("showAngle",_model.showAngle);
                if ( __angleONOFF_canBeChanged__ ) setValue("angleONOFF",_model.angleONOFF);
                if ( __BackgroundColor_canBeChanged__ ) setValue("BackgroundColor",_model.BackgroundColor);
                if ( __showHPols_canBeChanged__ ) setValue("showHPols",_model.showHPols);
                if ( __HPolsONOFF_canBeChanged__ ) setValue("HPolsONOFF",_model.HPolsONOFF);
                if ( __LightBulbColor_canBeChanged__ ) setValue("LightBulbColor",_model.LightBulbColor);
                if ( __allowSound_canBeChanged__ ) setValue("allowSound",_model.allowSound);
                if ( __HPolsshown_canBeChanged__ ) setValue("HPolsshown",_model.HPolsshown);
                if ( __nBeam_canBeChanged__ ) setValue("nBeam",_model.nBeam);
                if ( __BeamWidth_canBeChanged__ ) setValue("BeamWidth",_model.BeamWidth);
                if ( __B1minX_canBeChanged__ ) setValue("B1minX",_model.B1minX);
                if ( __B1maxX_canBeChanged__ ) setValue("B1maxX",_model.B1maxX);
                if ( __B1rightX_canBeChanged__ ) setValue("B1rightX",_model.B1rightX);
                if ( __B1minY_canBeChanged__ ) setValue("B1minY",_model.B1minY);
                if ( __B1maxY_canBeChanged__ ) setValue("B1maxY",_model.B1maxY);
                if ( __Beam1Flux_canBeChanged__ ) setValue("Beam1Flux",_model.Beam1Flux);
                if ( __omega_canBeChanged__ ) setValue("omega",_model.omega);
                if ( __kwave_canBeChanged__ ) setValue("kwave",_model.kwave);
                if ( __isLaser_canBeChanged__ ) setValue("isLaser",_model.isLaser);
                if ( __EmittedIntensity_canBeChanged__ ) setValue("EmittedIntensity",_model.EmittedIntensity);
                if ( __DetectedIntensity_canBeChanged__ ) setValue("DetectedIntensity",_model.DetectedIntensity);
                if ( __Calc_NumRotors_canBeChanged__ ) setValue("Calc_NumRotors",_model.Calc_NumRotors);
                if ( __Calc_DetectedIntensity_canBeChanged__ ) setValue("Calc_DetectedIntensity",_model.Calc_DetectedIntensity);
                if ( __Photon_X_canBeChanged__ ) setValue("Photon_X",_model.Photon_X);
                if ( __Photon_VX_canBeChanged__ ) setValue("Photon_VX",_model.Photon_VX);
                if ( __isPhoton_canBeChanged__ ) setValue("isPhoton",_model.isPhoton);
                if ( __Absorbedat_canBeChanged__ ) setValue("Absorbedat",_model.Absorbedat);
                if ( __NumPhotons_canBeChanged__ ) setValue("NumPhotons",_model.NumPhotons);
                if ( __NPhotonsDetected_canBeChanged__ ) setValue("NPhotonsDetected",_model.NPhotonsDetected);
                if ( __t1_canBeChanged__ ) setValue("t1",_model.t1);
                if ( __Particle1mark_canBeChanged__ ) setValue("Particle1mark",_model.Particle1mark);
                if ( __t_canBeChanged__ ) setValue("t",_model.t);
                if ( __dt_canBeChanged__ ) setValue("dt",_model.dt);
                if ( __PI_canBeChanged__ ) setValue("PI",_model.PI);
                if ( __extractedResources_canBeChanged__ ) setValue("extractedResources",_model.extractedResources);
	}

	/**
	 * Stops propagateValues from sending the named variable. The block lasts until read(String)
	 * receives the same name or reset clears all blocks. An unknown or null name matches no branch
	 * and changes nothing. Blocking a name twice has the same effect as blocking it once.
	 */
	public void blockVariable(String _name) { 
		if ("MaxX".equals(_name) ) __MaxX_canBeChanged__ = false;
		if ("MaxY".equals(_name) ) __MaxY_canBeChanged__ = false;
		if ("RotPolX".equals(_name) ) __RotPolX_canBeChanged__ = false;
		if ("DRotPolX".equals(_name) ) __DRotPolX_canBeChanged__ = false;
		if ("NumRotPol".equals(_name) ) __NumRotPol_canBeChanged__ = false;
		if ("XRotPol".equals(_name) ) __XRotPol_canBeChanged__ = false;
		if ("XRotPol2".equals(_name) ) __XRotPol2_canBeChanged__ = false;
		if ("XRotPol3".equals(_name) ) __XRotPol3_canBeChanged__ = false;
		if ("YRotPol".equals(_name) ) __YRotPol_canBeChanged__ = false;
		if ("YRotPol2".equals(_name) ) __YRotPol2_canBeChanged__ = false;
		if ("YRotPol3".equals(_name) ) __YRotPol3_canBeChanged__ = false;
		if ("SizeRPX".equals(_name) ) __SizeRPX_canBeChanged__ = false;
		if ("SizeRPY".equals(_name) ) __SizeRPY_canBeChanged__ = false;
		if ("XPol".equals(_name) ) __XPol_canBeChanged__ = false;
		if ("XPol2".equals(_name) ) __XPol2_canBeChanged__ = false;
		if ("YPol".equals(_name) ) __YPol_canBeChanged__ = false;
		if ("YPol2".equals(_name) ) __YPol2_canBeChanged__ = false;
		if ("PolX".equals(_name) ) __PolX_canBeChanged__ = false;
		if ("HorX".equals(_name) ) __HorX_canBeChanged__ = false;
		if ("HorY".equals(_name) ) __HorY_canBeChanged__ = false;
		if ("AnglePolX".equals(_name) ) __AnglePolX_canBeChanged__ = false;
		if ("AnglePolY".equals(_name) ) __AnglePolY_canBeChanged__ = false;
		if ("alpha".equals(_name) ) __alpha_canBeChanged__ = false;
		if ("showAngle".equals(_name) ) __showAngle_canBeChanged__ = false;
		if ("angleONOFF".equals(_name) ) __angleONOFF_canBeChanged__ = false;
		if ("BackgroundColor".equals(_name) ) __BackgroundColor_canBeChanged__ = false;
		if ("showHPols".equals(_name) ) __showHPols_canBeChanged__ = false;
		if ("HPolsONOFF".equals(_name) ) __HPolsONOFF_canBeChanged__ = false;
		if ("LightBulbColor".equals(_name) ) __LightBulbColor_canBeChanged__ = false;
		if ("allowSound".equals(_name) ) __allowSound_canBeChanged__ = false;
		if ("HPolsshown".equals(_name) ) __HPolsshown_canBeChanged__ = false;
		if ("nBeam".equals(_name) ) __nBeam_canBeChanged__ = false;
		if ("BeamWidth".equals(_name) ) __BeamWidth_canBeChanged__ = false;
		if ("B1minX".equals(_name) ) __B1minX_canBeChanged__ = false;
		if ("B1maxX".equals(_name) ) __B1maxX_canBeChanged__ = false;
		if ("B1rightX".equals(_name) ) __B1rightX_canBeChanged__ = false;
		if ("B1minY".equals(_name) ) __B1minY_canBeChanged__ = false;
		if ("B1maxY".equals(_name) ) __B1maxY_canBeChanged__ = false;
		if ("Beam1Flux".equals(_name) ) __Beam1Flux_canBeChanged__ = false;
		if ("omega".equals(_name) ) __omega_canBeChanged__ = false;
		if ("kwave".equals(_name) ) __kwave_canBeChanged__ = false;
		if ("isLaser".equals(_name) ) __isLaser_canBeChanged__ = false;
		if ("EmittedIntensity".equals(_name) ) __EmittedIntensity_canBeChanged__ = false;
		if ("DetectedIntensity".equals(_name) ) __DetectedIntensity_canBeChanged__ = false;
		if ("Calc_NumRotors".equals(_name) ) __Calc_NumRotors_canBeChanged__ = false;
		if ("Calc_DetectedIntensity".equals(_name) ) __Calc_DetectedIntensity_canBeChanged__ = false;
		if ("Photon_X".equals(_name) ) __Photon_X_canBeChanged__ = false;
		if ("Photon_VX".equals(_name) ) __Photon_VX_canBeChanged__ = false;
		if ("isPhoton".equals(_name) ) __isPhoton_canBeChanged__ = false;
		if ("Absorbedat".equals(_name) ) __Absorbedat_canBeChanged__ = false;
		if ("NumPhotons".equals(_name) ) __NumPhotons_canBeChanged__ = false;
		if ("NPhotonsDetected".equals(_name) ) __NPhotonsDetected_canBeChanged__ = false;
		if ("t1".equals(_name) ) __t1_canBeChanged__ = false;
		if ("Particle1mark".equals(_name) ) __Particle1mark_canBeChanged__ = false;
		if ("t".equals(_name) ) __t_canBeChanged__ = false;
		if ("dt".equals(_name) ) __dt_canBeChanged__ = false;
		if ("PI".equals(_name) ) __PI_canBeChanged__ = false;
		if ("extractedResources".equals(_name) ) __extractedResources_canBeChanged__ = false;
	}

	/**
	 * Creates the view elements in a fixed order. Each addElement registers a control under a
	 * name, and the chained setProperty calls configure it. A property value is one of three
	 * things: a literal, the name of a model variable the property is bound to (such as "MaxX"),
	 * or a %...% expression that calls a model method. A "parent" property names an element added
	 * earlier, so a parent must stay above its children. The result of getObject is cast to the
	 * widget type of the public field it is stored in.
	 */
	private void createControl() { 
	// Hidden 100 by 100 frame registered under its own name. Its handle is not stored in any
	// field.
	addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
	// Main window, 950 by 660 pixels and resizable, with a border layout. The drawing panel takes
	// its center and panelGeneral its south edge. Its exit property is set to true.
	drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Quantum Zeno Effect Experiment").setProperty("layout","BORDER:0,0").setProperty("visible","true").setProperty("location","474,249").setProperty("size","950,660").setProperty("resizable","true").getObject();
	// Autoscaling is off, so the visible range is fixed by the bound limits: the maxima follow
	// MaxX and MaxY, and the minima come from two model methods. square keeps equal scales on both
	// axes. The background follows BackgroundColor.
	panelDibujo = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "panelDibujo").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_panelDibujo_minimumX()%").setProperty("maximumX","MaxX").setProperty("minimumY","%_model._method_for_panelDibujo_minimumY()%").setProperty("maximumY","MaxY").setProperty("square","true").setProperty("BLmessage","%_model._method_for_panelDibujo_BLmessage()%").setProperty("background","BackgroundColor").getObject();
	// Three ellipse sets share the count NumRotPol and the sizes SizeRPX and SizeRPY, except
	// PolRotors3, which takes its sizes from model methods. Each set reads its own coordinate
	// pair: XRotPol2/YRotPol2 here, XRotPol/YRotPol next, XRotPol3/YRotPol3 further down. This
	// first set differs only by a darker outline color.
	PolRotors2 = (Set) addElement(new ControlShapeSet2D(), "PolRotors2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","NumRotPol").setProperty("x","XRotPol2").setProperty("y","YRotPol2").setProperty("sizeX","SizeRPX").setProperty("sizeY","SizeRPY").setProperty("style","ELLIPSE").setProperty("lineColor","0,60,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4").getObject();
	// Drawn after PolRotors2 and so placed on top of it, with the rotor coordinate pair
	// XRotPol/YRotPol.
	PolRotors = (Set) addElement(new ControlShapeSet2D(), "PolRotors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","NumRotPol").setProperty("x","XRotPol").setProperty("y","YRotPol").setProperty("sizeX","SizeRPX").setProperty("sizeY","SizeRPY").setProperty("style","ELLIPSE").setProperty("lineColor","0,100,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4").getObject();
	// Rectangles sheared by sh:0,0.4, with their count from a model method and positions from
	// XPol/YPol. Visibility is bound to the HPolsONOFF array that horizontals and Polarizers2
	// share.
	Polarizers = (Set) addElement(new ControlShapeSet2D(), "Polarizers").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","%_model._method_for_Polarizers_numberOfElements()%").setProperty("x","XPol").setProperty("y","YPol").setProperty("sizeX","SizeRPX").setProperty("sizeY","SizeRPY").setProperty("transformation","sh:0,0.4").setProperty("visible","HPolsONOFF").setProperty("style","RECTANGLE").setProperty("lineColor","100,90,0,255").setProperty("fillColor","120,120,0,255").setProperty("lineWidth","4").getObject();
	// Scalar field plotting Beam1Flux over x from B1minX to B1rightX and y from B1minY to B1maxY.
	// It is interpolated with 255 red levels and visible only while isLaser is true.
	Bream1 = (Plot2DWrapper) addElement(new ControlScalarField(), "Bream1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("z","Beam1Flux").setProperty("minimumX","B1minX").setProperty("maximumX","B1rightX").setProperty("minimumY","B1minY").setProperty("maximumY","B1maxY").setProperty("plotType","INTERPOLATED").setProperty("visible","isLaser").setProperty("levels","255").setProperty("colormode","RED").getObject();
	// Photon marker at (Photon_X, 0), with its size from model methods, visible only while
	// isPhoton is true.
	Photon = (ElementShape) addElement(new ControlShape2D(), "Photon").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","Photon_X").setProperty("y","0.0").setProperty("sizeX","%_model._method_for_Photon_sizeX()%").setProperty("sizeY","%_model._method_for_Photon_sizeY()%").setProperty("visible","isPhoton").setProperty("style","ELLIPSE").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
	// Label at the photon's position with the text of Particle1mark. pixelSize is true, and it
	// shares the photon's visibility.
	PhotonLBL = (ElementText) addElement(new ControlText2D(), "PhotonLBL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","Photon_X").setProperty("y","0.0").setProperty("pixelSize","true").setProperty("visible","isPhoton").setProperty("text","%Particle1mark%").getObject();
	// Third rotor set. Unlike the other two, its sizes come from model methods rather than SizeRPX
	// and SizeRPY.
	PolRotors3 = (Set) addElement(new ControlShapeSet2D(), "PolRotors3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","NumRotPol").setProperty("x","XRotPol3").setProperty("y","YRotPol3").setProperty("sizeX","%_model._method_for_PolRotors3_sizeX()%").setProperty("sizeY","%_model._method_for_PolRotors3_sizeY()%").setProperty("style","ELLIPSE").setProperty("lineColor","0,100,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4").getObject();
	// Second polarizer set. Its count and both sizes come from model methods, and it shares the
	// shear and the HPolsONOFF visibility of Polarizers.
	Polarizers2 = (Set) addElement(new ControlShapeSet2D(), "Polarizers2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","%_model._method_for_Polarizers2_numberOfElements()%").setProperty("x","XPol2").setProperty("y","YPol2").setProperty("sizeX","%_model._method_for_Polarizers2_sizeX()%").setProperty("sizeY","%_model._method_for_Polarizers2_sizeY()%").setProperty("transformation","sh:0,0.4").setProperty("visible","HPolsONOFF").setProperty("style","RECTANGLE").setProperty("lineColor","120,120,0,255").setProperty("fillColor","120,120,0,255").setProperty("lineWidth","4").getObject();
	// Arrows at HorX/HorY, sized SizeRPX by SizeRPY and sheared by sh:0,-2. They use the same
	// HPolsONOFF visibility as the two polarizer sets.
	horizontals = (Set) addElement(new ControlArrowSet2D(), "horizontals").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","%_model._method_for_horizontals_numberOfElements()%").setProperty("x","HorX").setProperty("y","HorY").setProperty("sizeX","SizeRPX").setProperty("sizeY","SizeRPY").setProperty("transformation","sh:0,-2").setProperty("visible","HPolsONOFF").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
	// With sizeY fixed at 0.0, each arrow starts horizontal with length SizeRPX. Its
	// transformation is bound to the alpha array, and it is shown according to angleONOFF.
	AnglePol = (Set) addElement(new ControlArrowSet2D(), "AnglePol").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("numberOfElements","%_model._method_for_AnglePol_numberOfElements()%").setProperty("x","AnglePolX").setProperty("y","AnglePolY").setProperty("sizeX","SizeRPX").setProperty("sizeY","0.0").setProperty("transformation","alpha").setProperty("visible","angleONOFF").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","red").getObject();
	// Source block on the axis y = 0, with x and size from model methods, rotated by the
	// transformation 90.
	Source = (ElementShape) addElement(new ControlShape2D(), "Source").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","%_model._method_for_Source_x()%").setProperty("y","0.0").setProperty("sizeX","%_model._method_for_Source_sizeX()%").setProperty("sizeY","%_model._method_for_Source_sizeY()%").setProperty("transformation","90").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","255,80,0,255").setProperty("fillColor","255,80,0,255").getObject();
	// Fixed label placed beside the source by its own model method, rotated the same way and drawn
	// at pixel size.
	Sourcelbl = (ElementText) addElement(new ControlText2D(), "Sourcelbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","%_model._method_for_Sourcelbl_x()%").setProperty("y","0.0").setProperty("pixelSize","true").setProperty("transformation","90").setProperty("text","Laser Source").setProperty("font","Monospaced,PLAIN,12").getObject();
	// Detector block built like the source: on y = 0, rotated 90, with position and size from
	// model methods.
	Detector = (ElementShape) addElement(new ControlShape2D(), "Detector").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","%_model._method_for_Detector_x()%").setProperty("y","0.0").setProperty("sizeX","%_model._method_for_Detector_sizeX()%").setProperty("sizeY","%_model._method_for_Detector_sizeY()%").setProperty("transformation","90").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","250,250,0,255").setProperty("fillColor","250,250,0,255").getObject();
	Detectorlbl = (ElementText) addElement(new ControlText2D(), "Detectorlbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","%_model._method_for_Detectorlbl_x()%").setProperty("y","0.0").setProperty("pixelSize","true").setProperty("transformation","90").setProperty("text","Detector").setProperty("font","Monospaced,PLAIN,12").getObject();
	// Lightbulb with position and size from model methods. Both its outline and fill follow
	// LightBulbColor, so a color change in the model recolors it at the next propagation.
	Lightbulb = (ElementShape) addElement(new ControlShape2D(), "Lightbulb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelDibujo").setProperty("x","%_model._method_for_Lightbulb_x()%").setProperty("y","%_model._method_for_Lightbulb_y()%").setProperty("sizeX","%_model._method_for_Lightbulb_sizeX()%").setProperty("sizeY","%_model._method_for_Lightbulb_sizeY()%").setProperty("lineColor","LightBulbColor").setProperty("fillColor","LightBulbColor").getObject();
	// Bottom panel with grid layout 2,3,1,1. It holds subPanel1 and the tabbed pane PanelSepar.
	panelGeneral = (JPanel) addElement(new ControlPanel(), "panelGeneral").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","GRID:2,3,1,1").getObject();
	// Flow layout, centered, with an etched border, holding the playback buttons, the two
	// checkboxes and the mode radio buttons.
	subPanel1 = (JPanel) addElement(new ControlPanel(), "subPanel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panelGeneral").setProperty("layout","FLOW:center,2,2").setProperty("borderType","LOWERED_ETCHED").getObject();
	// Two-state button bound to _isPaused, which propagateValues refreshes from the simulation on
	// each call. Its actionOn and actionOff run separate model methods and show different images.
	PlayPause = (JButton) addElement(new ControlTwoStateButton(), "PlayPause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("variable","_isPaused").setProperty("tooltip","Play the simulator").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/hilite.gif").setProperty("actionOn","_model._method_for_PlayPause_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_PlayPause_actionOff()").getObject();
	// Single-step and reset buttons, each running one model method.
	Step = (JButton) addElement(new ControlButton(), "Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_Step_action()").setProperty("tooltip","Step forward").getObject();
	Reset = (JButton) addElement(new ControlButton(), "Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_Reset_action()").setProperty("tooltip","Reset").getObject();
	// Bound to showHPols, starting unselected. Selecting and clearing run separate model methods.
	HPolarizersCB = (JCheckBox) addElement(new ControlCheckBox(), "HPolarizersCB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("variable","showHPols").setProperty("selected","false").setProperty("text","Horizontal Polarizers").setProperty("actionon","_model._method_for_HPolarizersCB_actionon()").setProperty("actionoff","_model._method_for_HPolarizersCB_actionoff()").getObject();
	// Bound to showAngle, with separate model methods for on and off.
	AnglePolCB = (JCheckBox) addElement(new ControlCheckBox(), "AnglePolCB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("variable","showAngle").setProperty("text","Angle of Polarization").setProperty("actionon","_model._method_for_AnglePolCB_actionon()").setProperty("actionoff","_model._method_for_AnglePolCB_actionoff()").getObject();
	// Radio buttons bound to isLaser and isPhoton, with LaserRB starting selected. noUnselect is
	// true on both, so clicking a button that is already selected does not clear it. Only the on
	// action runs a model method.
	LaserRB = (JRadioButton) addElement(new ControlRadioButton(), "LaserRB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("variable","isLaser").setProperty("selected","true").setProperty("text","Laser").setProperty("noUnselect","true").setProperty("actionon","_model._method_for_LaserRB_actionon()").getObject();
	PhotonRB = (JRadioButton) addElement(new ControlRadioButton(), "PhotonRB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","subPanel1").setProperty("variable","isPhoton").setProperty("selected","false").setProperty("text","Photons").setProperty("noUnselect","true").setProperty("actionon","_model._method_for_PhotonRB_actionon()").getObject();
	// Tabbed pane whose tabs are the panels that name it as parent: Laser, Photons and
	// DetectorConfig here, and Calculator in createControl50. selected 0 opens the first of these.
	PanelSepar = (JTabbedPane) addElement(new ControlTabbedPanel(), "PanelSepar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelGeneral").setProperty("selected","0").getObject();
	// Laser tab: four read-only number fields, each preceded by a label, showing HPolsshown,
	// NumRotPol, EmittedIntensity and DetectedIntensity.
	Laser = (JPanel) addElement(new ControlPanel(), "Laser").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelSepar").setProperty("layout","FLOW:center,0,0").getObject();
	NumofHPolsLBL = (JLabel) addElement(new ControlLabel(), "NumofHPolsLBL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Laser").setProperty("text","Num of Horizontal Polaroids = ").getObject();
	// Display only: editable is false, so the user cannot write HPolsshown from here.
	NofHPolsfld = (JTextField) addElement(new ControlParsedNumberField(), "NofHPolsfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("variable","HPolsshown").setProperty("format","000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	NumofPRotorsLBL = (JLabel) addElement(new ControlLabel(), "NumofPRotorsLBL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("text","  Num of Polarization rotors = ").getObject();
	NofPolRotorsfld = (JTextField) addElement(new ControlParsedNumberField(), "NofPolRotorsfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("variable","NumRotPol").setProperty("format","000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	EmittedIntensityLBL = (JLabel) addElement(new ControlLabel(), "EmittedIntensityLBL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("text"," Emitted Intensity = ").getObject();
	// The intensity fields use the pattern 0.000 instead of the integer pattern of the count
	// fields.
	Emittedfld = (JTextField) addElement(new ControlParsedNumberField(), "Emittedfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("variable","EmittedIntensity").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	DetectedIntensityLBL = (JLabel) addElement(new ControlLabel(), "DetectedIntensityLBL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("text","  Detected Intensity = ").getObject();
	Detectedfld = (JTextField) addElement(new ControlParsedNumberField(), "Detectedfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Laser").setProperty("variable","DetectedIntensity").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	// Photons tab with the launch button and the counters for absorption, emitted photons and
	// detected photons.
	Photons = (JPanel) addElement(new ControlPanel(), "Photons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelSepar").setProperty("layout","FLOW:center,0,0").getObject();
	// Two-state button whose enabled state comes from a model method. Both states show the same
	// text and icon, and each state runs its own model method.
	Launch100PhotonsBtn = (JButton) addElement(new ControlTwoStateButton(), "Launch100PhotonsBtn").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("enabled","%_model._method_for_Launch100PhotonsBtn_enabled()%").setProperty("tooltip","Launch a run of 1000 Photons").setProperty("textOn","Launch a run of 1000 Photons").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/cycle.gif").setProperty("actionOn","_model._method_for_Launch100PhotonsBtn_actionOn()").setProperty("textOff","Launch a run of 1000 Photons").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/cycle.gif").setProperty("actionOff","_model._method_for_Launch100PhotonsBtn_actionOff()").getObject();
	Absorbedlbl = (JLabel) addElement(new ControlLabel(), "Absorbedlbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("text","   Last absortion in HPol = ").getObject();
	// Bound to Absorbedat. No format or editable setting is given, so the field keeps the
	// control's defaults for those.
	Absobedat_Fld = (JTextField) addElement(new ControlParsedNumberField(), "Absobedat_Fld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("variable","Absorbedat").setProperty("size","50,25").getObject();
	NumPhotonslbl = (JLabel) addElement(new ControlLabel(), "NumPhotonslbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("text","  Total Emitted Photons = ").setProperty("foreground","RED").getObject();
	NumPhotons_Fld = (JTextField) addElement(new ControlParsedNumberField(), "NumPhotons_Fld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("variable","NumPhotons").setProperty("format","0000").setProperty("size","50,25").getObject();
	NumPhotonsDetectedlbl = (JLabel) addElement(new ControlLabel(), "NumPhotonsDetectedlbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("text","  Detected Photons = ").getObject();
	NPhotonsDetectedFld = (JTextField) addElement(new ControlParsedNumberField(), "NPhotonsDetectedFld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Photons").setProperty("variable","NPhotonsDetected").setProperty("format","0000").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	// DetectorConfig tab with the resource-extraction button, a spacer label and the sound
	// checkbox.
	DetectorConfig = (JPanel) addElement(new ControlPanel(), "DetectorConfig").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelSepar").setProperty("layout","FLOW:center,0,0").getObject();
	// Enabled state from a model method; clicking runs another model method.
	ExtractResourcesBTN = (JButton) addElement(new ControlButton(), "ExtractResourcesBTN").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DetectorConfig").setProperty("text","Extract Sound from jar file ").setProperty("enabled","%_model._method_for_ExtractResourcesBTN_enabled()%").setProperty("action","_model._method_for_ExtractResourcesBTN_action()").getObject();
	blankLbl = (JLabel) addElement(new ControlLabel(), "blankLbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DetectorConfig").setProperty("text","                       ").getObject();
	// Bound to allowSound and starting unselected. It is enabled only while extractedResources is
	// true.
	AllowSoundCB = (JCheckBox) addElement(new ControlCheckBox(), "AllowSoundCB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DetectorConfig").setProperty("variable","allowSound").setProperty("selected","false").setProperty("text","Enable Detector Sound").setProperty("enabled","extractedResources").getObject();
	
	// The Calculator elements are built in a second method. It runs after PanelSepar exists, which
	// it must, because Calculator names PanelSepar as its parent.
	createControl50();
	}

	/**
	 * Adds the Calculator tab, the last tab of PanelSepar, with its button, input field and two
	 * result fields.
	 */
	private void createControl50() { 
	Calculator = (JPanel) addElement(new ControlPanel(), "Calculator").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelSepar").setProperty("layout","FLOW:center,0,0").getObject();
	// Runs the model's calculation method, which works from Calc_NumRotors.
	CalcBtn = (JButton) addElement(new ControlButton(), "CalcBtn").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("text","Calculate").setProperty("action","_model._method_for_CalcBtn_action()").getObject();
	CalcNUMHlbl = (JLabel) addElement(new ControlLabel(), "CalcNUMHlbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Calculator").setProperty("text","     Num Rotors =  ").getObject();
	// The only editable number field in the Calculator tab. A typed value is written to
	// Calc_NumRotors through the listener registered in the constructor.
	CalcNUMHfld = (JTextField) addElement(new ControlParsedNumberField(), "CalcNUMHfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("variable","Calc_NumRotors").setProperty("format","00000").setProperty("editable","true").setProperty("size","60,25").setProperty("foreground","BLUE").getObject();
	CalcNUMHlbl2 = (JLabel) addElement(new ControlLabel(), "CalcNUMHlbl2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("text"," Num of Horizontal Polaroids = ").setProperty("foreground","RED").getObject();
	// Its variable is an expression evaluated by a model method rather than a model field, so the
	// field shows a computed value and is read-only.
	CalcDetectedIntfld2 = (JTextField) addElement(new ControlParsedNumberField(), "CalcDetectedIntfld2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("variable","%_model._method_for_CalcDetectedIntfld2_variable()%").setProperty("format","00000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED").getObject();
	CalcDetectedIntlbl = (JLabel) addElement(new ControlLabel(), "CalcDetectedIntlbl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("text","  Detected Intensity = ").getObject();
	// Shows Calc_DetectedIntensity with three decimals, read-only.
	CalcDetectedIntfld = (JTextField) addElement(new ControlParsedNumberField(), "CalcDetectedIntfld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Calculator").setProperty("variable","Calc_DetectedIntensity").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","BLUE").getObject();
	}

	/**
	 * Reapplies the literal properties that createControl set, element by element. Bound
	 * properties and %...% expressions are not repeated here, because propagation refreshes them.
	 * The window's location and size are not in the list. After that, every block is cleared, and
	 * the superclass reset runs last.
	 */
	public void reset() { 
		// Only the title, visibility and resizability of the main window are restored.
		getElement("drawingFrame").setProperty("title","Quantum Zeno Effect Experiment").setProperty("visible","true").setProperty("resizable","true");
		getElement("panelDibujo").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
		getElement("PolRotors2").setProperty("style","ELLIPSE").setProperty("lineColor","0,60,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4");
		getElement("PolRotors").setProperty("style","ELLIPSE").setProperty("lineColor","0,100,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4");
		getElement("Polarizers").setProperty("transformation","sh:0,0.4").setProperty("style","RECTANGLE").setProperty("lineColor","100,90,0,255").setProperty("fillColor","120,120,0,255").setProperty("lineWidth","4");
		getElement("Bream1").setProperty("plotType","INTERPOLATED").setProperty("levels","255").setProperty("colormode","RED");
		getElement("Photon").setProperty("y","0.0").setProperty("style","ELLIPSE").setProperty("lineColor","RED").setProperty("fillColor","RED");
		getElement("PhotonLBL").setProperty("y","0.0").setProperty("pixelSize","true");
		getElement("PolRotors3").setProperty("style","ELLIPSE").setProperty("lineColor","0,100,0,255").setProperty("fillColor","0,100,0,255").setProperty("lineWidth","4");
		getElement("Polarizers2").setProperty("transformation","sh:0,0.4").setProperty("style","RECTANGLE").setProperty("lineColor","120,120,0,255").setProperty("fillColor","120,120,0,255").setProperty("lineWidth","4");
		getElement("horizontals").setProperty("transformation","sh:0,-2").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","RED");
		getElement("AnglePol").setProperty("sizeY","0.0").setProperty("style","ARROW").setProperty("lineColor","RED").setProperty("fillColor","red");
		getElement("Source").setProperty("y","0.0").setProperty("transformation","90").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","255,80,0,255").setProperty("fillColor","255,80,0,255");
		getElement("Sourcelbl").setProperty("y","0.0").setProperty("pixelSize","true").setProperty("transformation","90").setProperty("text","Laser Source").setProperty("font","Monospaced,PLAIN,12");
		getElement("Detector").setProperty("y","0.0").setProperty("transformation","90").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","250,250,0,255").setProperty("fillColor","250,250,0,255");
		getElement("Detectorlbl").setProperty("y","0.0").setProperty("pixelSize","true").setProperty("transformation","90").setProperty("text","Detector").setProperty("font","Monospaced,PLAIN,12");
		getElement("Lightbulb");
		getElement("panelGeneral");
		getElement("subPanel1").setProperty("borderType","LOWERED_ETCHED");
		// Tooltip and both images of PlayPause are restored. The bound variable and the actions
		// are not reset here.
		getElement("PlayPause").setProperty("tooltip","Play the simulator").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/hilite.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("Step").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step forward");
		getElement("Reset").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset");
		// Restores the initial selection of the checkbox and the radio buttons together with their
		// texts and noUnselect settings.
		getElement("HPolarizersCB").setProperty("selected","false").setProperty("text","Horizontal Polarizers");
		getElement("AnglePolCB").setProperty("text","Angle of Polarization");
		getElement("LaserRB").setProperty("selected","true").setProperty("text","Laser").setProperty("noUnselect","true");
		getElement("PhotonRB").setProperty("selected","false").setProperty("text","Photons").setProperty("noUnselect","true");
		// Returns the tabbed pane to its first tab.
		getElement("PanelSepar").setProperty("selected","0");
		getElement("Laser");
		getElement("NumofHPolsLBL").setProperty("text","Num of Horizontal Polaroids = ");
		getElement("NofHPolsfld").setProperty("format","000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("NumofPRotorsLBL").setProperty("text","  Num of Polarization rotors = ");
		getElement("NofPolRotorsfld").setProperty("format","000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("EmittedIntensityLBL").setProperty("text"," Emitted Intensity = ");
		getElement("Emittedfld").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("DetectedIntensityLBL").setProperty("text","  Detected Intensity = ");
		getElement("Detectedfld").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("Photons");
		getElement("Launch100PhotonsBtn").setProperty("tooltip","Launch a run of 1000 Photons").setProperty("textOn","Launch a run of 1000 Photons").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/cycle.gif").setProperty("textOff","Launch a run of 1000 Photons").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/cycle.gif");
		getElement("Absorbedlbl").setProperty("text","   Last absortion in HPol = ");
		getElement("Absobedat_Fld").setProperty("size","50,25");
		getElement("NumPhotonslbl").setProperty("text","  Total Emitted Photons = ").setProperty("foreground","RED");
		getElement("NumPhotons_Fld").setProperty("format","0000").setProperty("size","50,25");
		getElement("NumPhotonsDetectedlbl").setProperty("text","  Detected Photons = ");
		getElement("NPhotonsDetectedFld").setProperty("format","0000").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("DetectorConfig");
		getElement("ExtractResourcesBTN").setProperty("text","Extract Sound from jar file ");
		getElement("blankLbl").setProperty("text","                       ");
		// AllowSoundCB goes back to unselected. Its enabled state stays bound to
		// extractedResources.
		getElement("AllowSoundCB").setProperty("selected","false").setProperty("text","Enable Detector Sound");
		getElement("Calculator");
		getElement("CalcBtn").setProperty("text","Calculate");
		getElement("CalcNUMHlbl").setProperty("text","     Num Rotors =  ");
		// The calculator input stays editable after reset, with its format, size and blue text.
		getElement("CalcNUMHfld").setProperty("format","00000").setProperty("editable","true").setProperty("size","60,25").setProperty("foreground","BLUE");
		getElement("CalcNUMHlbl2").setProperty("text"," Num of Horizontal Polaroids = ").setProperty("foreground","RED");
		getElement("CalcDetectedIntfld2").setProperty("format","00000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","RED");
		getElement("CalcDetectedIntlbl").setProperty("text","  Detected Intensity = ");
		getElement("CalcDetectedIntfld").setProperty("format","0.000").setProperty("editable","false").setProperty("size","50,25").setProperty("foreground","BLUE");
		// Every flag is set true again, so each variable blocked before the reset is propagated
		// from the model on the next propagateValues call.
		__MaxX_canBeChanged__ = true;
		__MaxY_canBeChanged__ = true;
		__RotPolX_canBeChanged__ = true;
		__DRotPolX_canBeChanged__ = true;
		__NumRotPol_canBeChanged__ = true;
		__XRotPol_canBeChanged__ = true;
		__XRotPol2_canBeChanged__ = true;
		__XRotPol3_canBeChanged__ = true;
		__YRotPol_canBeChanged__ = true;
		__YRotPol2_canBeChanged__ = true;
		__YRotPol3_canBeChanged__ = true;
		__SizeRPX_canBeChanged__ = true;
		__SizeRPY_canBeChanged__ = true;
		__XPol_canBeChanged__ = true;
		__XPol2_canBeChanged__ = true;
		__YPol_canBeChanged__ = true;
		__YPol2_canBeChanged__ = true;
		__PolX_canBeChanged__ = true;
		__HorX_canBeChanged__ = true;
		__HorY_canBeChanged__ = true;
		__AnglePolX_canBeChanged__ = true;
		__AnglePolY_canBeChanged__ = true;
		__alpha_canBeChanged__ = true;
		__showAngle_canBeChanged__ = true;
		__angleONOFF_canBeChanged__ = true;
		__BackgroundColor_canBeChanged__ = true;
		__showHPols_canBeChanged__ = true;
		__HPolsONOFF_canBeChanged__ = true;
		__LightBulbColor_canBeChanged__ = true;
		__allowSound_canBeChanged__ = true;
		__HPolsshown_canBeChanged__ = true;
		__nBeam_canBeChanged__ = true;
		__BeamWidth_canBeChanged__ = true;
		__B1minX_canBeChanged__ = true;
		__B1maxX_canBeChanged__ = true;
		__B1rightX_canBeChanged__ = true;
		__B1minY_canBeChanged__ = true;
		__B1maxY_canBeChanged__ = true;
		__Beam1Flux_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__kwave_canBeChanged__ = true;
		__isLaser_canBeChanged__ = true;
		__EmittedIntensity_canBeChanged__ = true;
		__DetectedIntensity_canBeChanged__ = true;
		__Calc_NumRotors_canBeChanged__ = true;
		__Calc_DetectedIntensity_canBeChanged__ = true;
		__Photon_X_canBeChanged__ = true;
		__Photon_VX_canBeChanged__ = true;
		__isPhoton_canBeChanged__ = true;
		__Absorbedat_canBeChanged__ = true;
		__NumPhotons_canBeChanged__ = true;
		__NPhotonsDetected_canBeChanged__ = true;
		__t1_canBeChanged__ = true;
		__Particle1mark_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__PI_canBeChanged__ = true;
		__extractedResources_canBeChanged__ = true;

		// Called only after this view's own properties and flags are restored.
		super.reset();
	}

}
