// Replacement of the simulation runtime library (stubs/, see README.md): an element of a view. A
// property value is the name of a variable (bound), text between % signs (an expression re-read at
// every update), or a literal.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  /** Properties whose value is always taken as written. */
  private static final Set<String> RAW = new HashSet<String>(Arrays.asList("parent", "action",
      "actionon", "actionoff", "actionOn", "actionOff", "_ejs_SecondAction_"));
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> literals = new HashMap<String, String>();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    create();
  }

  /** Builds the element's object once its control and name are known. */
  protected abstract void create();

  public abstract Object getObject();

  /** Takes a property's value: a String for a literal, else the variable's or expression's value. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    expressions.remove(property);
    literals.put(property, value);
    if (value != null && value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String expression = value.substring(1, value.length() - 1);
      expressions.put(property, expression);
      apply(property, control.evaluate(expression));
    } else if (value != null && !RAW.contains(property)
        && (control.hasVariable(value) || property.equals("variable"))) {
      bindings.put(property, value);
      apply(property, control.getObject(value));
    } else {
      apply(property, value);
    }
    return this;
  }

  /** Pushes the bound variables and the expressions into the element. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet())
      apply(binding.getKey(), control.getObject(binding.getValue()));
    for (Map.Entry<String, String> expression : expressions.entrySet())
      apply(expression.getKey(), control.evaluate(expression.getValue()));
  }

  protected void resetState() {
  }

  public String getName() {
    return name;
  }

  /** The variable the element's value is bound to, or null. */
  protected String getVariable() {
    return bindings.get("variable");
  }

  /** A change made by a person or by the element's own literal value: the bound variable follows. */
  protected void changeVariable(Object value) {
    if (getVariable() != null)
      control.variableChanged(getVariable(), value);
  }

  /** Runs the action written in that property, if any. */
  protected void runAction(String property) {
    String action = literals.get(property);
    if (action != null && !action.trim().isEmpty())
      control.invoke(action);
  }

  /** After a person's change: the given actions, then the second action. */
  protected void runActions(String... properties) {
    for (String property : properties)
      runAction(property);
    runAction("_ejs_SecondAction_");
  }

  // ---- conversions of property values

  public static double toDouble(Object value, double otherwise) {
    if (value instanceof Number)
      return ((Number) value).doubleValue();
    try {
      return Double.parseDouble(value.toString().trim());
    } catch (RuntimeException exc) {
      return otherwise;
    }
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(String.valueOf(value).trim());
  }

  /** A Color, a name such as RED or red, or "r,g,b" / "r,g,b,a"; null when it is none of these. */
  public static Color toColor(Object value) {
    if (value instanceof Color || value == null)
      return (Color) value;
    String text = value.toString().trim();
    String[] parts = text.split(",");
    try {
      if (parts.length >= 3) {
        int alpha = parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 255;
        return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
            Integer.parseInt(parts[2].trim()), alpha);
      }
      return (Color) Color.class.getField(text.toUpperCase()).get(null);
    } catch (ReflectiveOperationException | RuntimeException exc) {
      return null;
    }
  }

  /** "w,h" or "x,y" as two integers. */
  public static int[] toPair(Object value) {
    String[] parts = String.valueOf(value).split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }
}
