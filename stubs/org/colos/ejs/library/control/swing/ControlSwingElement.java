// Replacement of the simulation runtime library (stubs/, see README.md): the properties that all Swing
// elements share, and the containers' layouts.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Applies shared Swing properties by name to the component from getVisual and ignores names it
 * does not list; "parent" looks the parent up in the control and adds this component to the
 * parent's container, while "position" re-adds it so its BorderLayout place takes effect. toLayout
 * reads text such as "GRID:2,3", and any kind other than FLOW or GRID gives a BorderLayout.
 */
public abstract class ControlSwingElement extends ControlElement {
  private String position = "center";
  private ControlSwingElement parent;

  /** The component the common properties act on. */
  protected abstract Component getVisual();

  /** The container that children are added to; null for elements that hold none. */
  protected Container getContainer() {
    return null;
  }

  public Object getObject() {
    return getVisual();
  }

  protected void apply(String property, Object value) {
    Component visual = getVisual();
    switch (property) {
    case "parent":
      parent = (ControlSwingElement) control.getElement(String.valueOf(value));
      parent.addChild(this);
      break;
    case "position":
      position = String.valueOf(value);
      if (parent != null)
        parent.addChild(this);
      break;
    case "size":
      int[] size = toPair(value);
      visual.setPreferredSize(new Dimension(size[0], size[1]));
      visual.revalidate();
      break;
    case "foreground":
      visual.setForeground(toColor(value));
      break;
    case "background":
      visual.setBackground(toColor(value));
      break;
    case "tooltip":
      ((JComponent) visual).setToolTipText(String.valueOf(value));
      break;
    case "enabled":
      visual.setEnabled(toBoolean(value));
      break;
    case "visible":
      visual.setVisible(toBoolean(value));
      break;
    case "layout":
      getContainer().setLayout(toLayout(String.valueOf(value)));
      break;
    case "borderType":
      int type = String.valueOf(value).startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED;
      ((JComponent) visual).setBorder(BorderFactory.createEtchedBorder(type));
      break;
    default: // a property this replacement does not act on
    }
  }

  /** Adds (or moves) a child element's component into this container, at its position. */
  protected void addChild(ControlSwingElement child) {
    Container container = getContainer();
    if (container.getLayout() instanceof BorderLayout)
      container.add(child.getVisual(), toBorderPlace(child.position));
    else
      container.add(child.getVisual());
    container.revalidate();
  }

  /** "BORDER:h,v", "FLOW:align,h,v" or "GRID:rows,cols,h,v". */
  static LayoutManager toLayout(String text) {
    String[] kind = text.split(":", 2);
    String[] args = kind.length > 1 ? kind[1].split(",") : new String[0];
    switch (kind[0].trim().toUpperCase()) {
    case "FLOW":
      int align = args.length == 0 ? FlowLayout.CENTER
          : args[0].trim().equalsIgnoreCase("left") ? FlowLayout.LEFT
              : args[0].trim().equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
      return args.length >= 3 ? new FlowLayout(align, num(args[1]), num(args[2])) : new FlowLayout(align);
    case "GRID":
      return args.length >= 4 ? new GridLayout(num(args[0]), num(args[1]), num(args[2]), num(args[3]))
          : new GridLayout(num(args[0]), num(args[1]));
    default:
      return args.length >= 2 ? new BorderLayout(num(args[0]), num(args[1])) : new BorderLayout();
    }
  }

  private static int num(String text) {
    return Integer.parseInt(text.trim());
  }

  private static String toBorderPlace(String position) {
    switch (position.toLowerCase()) {
    case "north":
      return BorderLayout.NORTH;
    case "south":
      return BorderLayout.SOUTH;
    case "east":
      return BorderLayout.EAST;
    case "west":
      return BorderLayout.WEST;
    default:
      return BorderLayout.CENTER;
    }
  }
}
