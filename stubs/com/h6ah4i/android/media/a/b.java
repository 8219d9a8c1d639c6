/* Stand-in for the OpenSL media player library (not served by any registry): its bass boost, under the
 * obfuscated name b, on android.media.audiofx.BassBoost. c() strength supported, a(short) set strength,
 * e() rounded strength. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.BassBoost;

public class b extends AudioEffectStandIn {
    private final BassBoost bassBoost;

    public b(BassBoost effect) {
        super(effect);
        this.bassBoost = effect;
    }

    public boolean c() {
        return bassBoost.getStrengthSupported();
    }

    public void a(short strength) {
        bassBoost.setStrength(strength);
    }

    public short e() {
        return bassBoost.getRoundedStrength();
    }
}
