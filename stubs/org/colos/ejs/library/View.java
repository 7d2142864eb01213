// Replacement of the simulation runtime library (stubs/, see README.md): what a model's view offers.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void initialize();

  void reset();

  void update();

  void read(String variable);

  Component getComponent(String name);

  void alert(String element, String title, String message);
}
