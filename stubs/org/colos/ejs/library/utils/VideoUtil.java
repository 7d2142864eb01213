// Plain stand-in (stubs/, see README.md): the video capture tool is not rebuilt; the simulation only
// creates it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
