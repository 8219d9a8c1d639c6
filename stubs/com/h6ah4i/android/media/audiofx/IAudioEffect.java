/* Stand-in for the OpenSL media player library (not served by any registry): the part that every audio
 * effect shares, on an android.media.audiofx effect. The library's interfaces are classes here. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.AudioEffect;

public abstract class IAudioEffect {
    final AudioEffect effect;

    IAudioEffect(AudioEffect effect) {
        this.effect = effect;
    }

    public int setEnabled(boolean enabled) {
        return effect.setEnabled(enabled);
    }

    public boolean getEnabled() {
        return effect.getEnabled();
    }

    public int getId() {
        return effect.getId();
    }

    public void release() {
        effect.release();
    }
}
