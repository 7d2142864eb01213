// Replacement of the simulation runtime library (stubs/, see README.md): a tabbed panel whose children
// are its tabs, titled with their element names.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTabbedPane;

public class ControlTabbedPanel extends ControlSwingElement {
  private JTabbedPane tabs;

  protected void create() {
    tabs = new JTabbedPane();
  }

  protected Component getVisual() {
    return tabs;
  }

  protected Container getContainer() {
    return tabs;
  }

  protected void addChild(ControlSwingElement child) {
    tabs.addTab(child.getName(), child.getVisual());
  }

  protected void apply(String property, Object value) {
    if (property.equals("selected")) {
      int index = (int) toDouble(value, 0);
      if (index >= 0 && index < tabs.getTabCount())
        tabs.setSelectedIndex(index);
    } else {
      super.apply(property, value);
    }
  }
}
