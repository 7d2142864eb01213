// Replacement of the simulation runtime library (stubs/, see README.md): a view made of named elements
// whose properties are literals, variables or expressions, and whose actions call targets' methods.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  static { // plain fonts, so that the rows of controls fit in the windows they are laid out for
    javax.swing.UIManager.put("swing.boldMetal", Boolean.FALSE);
  }
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String windowAsPanel;
  private final Frame ownerFrame;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /**
   * The window named windowAsPanel is built as a panel, not a window; ownerFrame owns the dialogs.
   */
  public EjsControl(Simulation simulation, String windowAsPanel, Frame ownerFrame) {
    this.simulation = simulation;
    this.windowAsPanel = windowAsPanel;
    this.ownerFrame = ownerFrame;
  }

  /** Windows open on screen n where that screen exists. */
  public static void setDefaultScreen(int n) {
    defaultScreen = n;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  public Simulation getSimulation() {
    return simulation;
  }

  public boolean isWindowAsPanel(String name) {
    return name.equals(windowAsPanel);
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public void addListener(String variable) {
    listeners.add(variable);
  }

  public void initialize() {
  }

  public void read(String variable) {
  }

  public void propagateValues() {
  }

  // ---- variables

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  public Object getObject(String name) {
    return variables.get(name);
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name);
  }

  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }

  /** An element changed a variable: it is set, and copied into the model when it listens to it. */
  void variableChanged(String name, Object value) {
    setValue(name, value);
    if (updateSimulation && listeners.contains(name))
      read(name);
  }

  // ---- elements

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public ControlElement getConfigurableElement(String name) {
    return elements.get(name);
  }

  public List<ControlElement> getElements() {
    return new ArrayList<ControlElement>(elements.values());
  }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    Object object = element == null ? null : element.getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Pushes the model's values and the expressions into the elements, then repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : getElements())
      element.refresh();
  }

  /** Restores the elements' own state, such as a number field's pending edit. */
  public void reset() {
    for (ControlElement element : getElements())
      element.resetState();
  }

  /** The second action of every element: the model's constraints, then the view. */
  public void updateAfterModelAction() {
    simulation.getModel()._updateModel();
    update();
  }

  // ---- expressions and actions

  /** A variable's value, or the result of "target.method()" (this control's own method without a target). */
  Object evaluate(String expression) {
    if (variables.containsKey(expression))
      return variables.get(expression);
    return invoke(expression);
  }

  Object invoke(String call) {
    String text = call.trim();
    if (text.endsWith(";"))
      text = text.substring(0, text.length() - 1).trim();
    if (text.endsWith("()"))
      text = text.substring(0, text.length() - 2);
    int dot = text.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(text.substring(0, dot));
    if (target == null) {
      System.err.println("No target for: " + call);
      return null;
    }
    try {
      return target.getClass().getMethod(text.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      System.err.println("Cannot call: " + call + " " + exc);
    }
    return null;
  }

  // ---- dialogs and menus

  /** A message dialog over the named element's window, else over the main window. */
  public void alert(String element, String title, String message) {
    Component parent = getComponent(element);
    if (parent == null)
      parent = getComponent(simulation.getMainWindow());
    if (parent == null)
      parent = ownerFrame;
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /** A right-click menu on the main window whose entry opens the description page. */
  public void addElementsMenuEntries() {
    Component main = getComponent(simulation.getMainWindow());
    if (main instanceof RootPaneContainer)
      main = ((RootPaneContainer) main).getContentPane();
    if (!(main instanceof JComponent))
      return;
    JPopupMenu menu = new JPopupMenu();
    JMenuItem item = new JMenuItem("Description");
    item.addActionListener(e -> simulation.showDescriptionPages());
    menu.add(item);
    ((JComponent) main).setComponentPopupMenu(menu);
    for (ControlElement element : elements.values()) {
      Object object = element.getObject();
      if (object instanceof JComponent && object != main)
        ((JComponent) object).setInheritsPopupMenu(true);
    }
  }
}
