// Plain stand-in (stubs/, see README.md): the translation tool is not rebuilt; the model only creates it.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
