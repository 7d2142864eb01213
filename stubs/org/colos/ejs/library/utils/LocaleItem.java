// Replacement of the simulation runtime library (stubs/, see README.md): a locale a model can be shown in.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** "_default_" gives the default item, a known locale string its item, anything else null. */
  public static synchronized LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name))
      return DEFAULT;
    LocaleItem item = items.get(name);
    if (item == null && name != null) {
      for (Locale locale : Locale.getAvailableLocales()) {
        if (!name.isEmpty() && locale.toString().equals(name)) {
          item = new LocaleItem(locale);
          items.put(name, item);
        }
      }
    }
    return item;
  }

  public boolean isDefaultItem() {
    return locale == null;
  }
}
