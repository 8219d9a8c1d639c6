/* Stand-in for the OpenSL media player library (not served by any registry): the equalizer settings,
 * under the obfuscated name h. a = current preset, b = number of bands, c = band levels. */
package com.h6ah4i.android.media.a;

public class h {
    public short a;
    public short b;
    public short[] c;
}
