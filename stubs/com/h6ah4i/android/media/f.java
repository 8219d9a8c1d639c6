/* Stand-in for the OpenSL media player library (not served by any registry): the prepared listener,
 * under its obfuscated name f. a(player) = onPrepared. */
package com.h6ah4i.android.media;

public interface f {
    void a(a_2 player);
}
