/* Stand-in for the OpenSL media player library (not served by any registry): the part that every audio
 * effect shares, on an android.media.audiofx effect. a(boolean) setEnabled, a() getEnabled, b() getId,
 * d() release. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.AudioEffect;

public abstract class AudioEffectStandIn {
    final AudioEffect effect;

    AudioEffectStandIn(AudioEffect effect) {
        this.effect = effect;
    }

    public int a(boolean enabled) {
        return effect.setEnabled(enabled);
    }

    public boolean a() {
        return effect.getEnabled();
    }

    public int b() {
        return effect.getId();
    }

    public void d() {
        effect.release();
    }
}
