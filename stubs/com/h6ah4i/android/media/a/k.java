/* Stand-in for the OpenSL media player library (not served by any registry): its virtualizer, under the
 * obfuscated name k, on android.media.audiofx.Virtualizer. c() strength supported, a(short) set strength,
 * e() rounded strength. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.Virtualizer;

public class k extends AudioEffectStandIn {
    private final Virtualizer virtualizer;

    public k(Virtualizer effect) {
        super(effect);
        this.virtualizer = effect;
    }

    public boolean c() {
        return virtualizer.getStrengthSupported();
    }

    public void a(short strength) {
        virtualizer.setStrength(strength);
    }

    public short e() {
        return virtualizer.getRoundedStrength();
    }
}
