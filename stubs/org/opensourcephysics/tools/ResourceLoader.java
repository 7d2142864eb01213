// Replacement of the simulation runtime library (stubs/, see README.md): finds a resource by its name
// as given (in the program's jar or as a file), then under each search path.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path))
      searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    addSearchPath(path);
  }

  public static synchronized URL getResource(String name) {
    URL url = find(name);
    String relative = name.startsWith("/") ? name.substring(1) : name;
    for (int i = 0; url == null && i < searchPaths.size(); i++)
      url = find(searchPaths.get(i) + relative);
    return url;
  }

  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
    if (url != null)
      return url;
    try {
      if (name.contains(":/")) { // a URL, such as an applet's code base
        url = new URL(name);
        InputStream in = url.openStream();
        in.close();
        return url;
      }
      File file = new File(name);
      return file.isFile() ? file.toURI().toURL() : null;
    } catch (Exception exc) { // not there, or not readable here
      return null;
    }
  }
}
