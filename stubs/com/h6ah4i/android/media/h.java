/* Stand-in for the OpenSL media player library (not served by any registry): its player and effect
 * factory, under the obfuscated names the app calls. Each product hands on to the Android framework:
 * a() a media player; a(p) bass boost, b(p) equalizer, c(p) virtualizer on the player's audio session;
 * b() an environmental reverb on the output mix (an aux effect); c() a visualizer on the session of the
 * last player made; d() releases the factory (nothing to free here). A failed creation throws, as the
 * library's does. */
package com.h6ah4i.android.media;

import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;

public class h {
    private a_2 lastPlayer;

    public h(Context context) {
    }

    public a_2 a() {
        lastPlayer = new a_2();
        return lastPlayer;
    }

    public com.h6ah4i.android.media.a.b a(a_2 player) {
        return new com.h6ah4i.android.media.a.b(new BassBoost(0, player.session()));
    }

    public com.h6ah4i.android.media.a.f b(a_2 player) {
        return new com.h6ah4i.android.media.a.f(new Equalizer(0, player.session()));
    }

    public com.h6ah4i.android.media.a.k c(a_2 player) {
        return new com.h6ah4i.android.media.a.k(new Virtualizer(0, player.session()));
    }

    public com.h6ah4i.android.media.a.d b() {
        return new com.h6ah4i.android.media.a.d(new EnvironmentalReverb(0, 0));
    }

    public com.h6ah4i.android.media.a.i c() {
        return new com.h6ah4i.android.media.a.i(new Visualizer(lastPlayer == null ? 0 : lastPlayer.session()));
    }

    public void d() {
    }
}
