/* Stand-in for the OpenSL media player library (not served by any registry): the completion listener,
 * under its obfuscated name. a(player) = onCompletion. */
package com.h6ah4i.android.media;

public interface c_2 {
    void a(a_2 player);
}
