/* Stand-in for the OpenSL media player library's bass boost (not served by any registry), on
 * android.media.audiofx.BassBoost. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.BassBoost;

public class IBassBoost extends IAudioEffect {
    private final BassBoost bassBoost;

    public IBassBoost(BassBoost effect) {
        super(effect);
        this.bassBoost = effect;
    }

    public boolean getStrengthSupported() {
        return bassBoost.getStrengthSupported();
    }

    public void setStrength(short strength) {
        bassBoost.setStrength(strength);
    }

    public short getRoundedStrength() {
        return bassBoost.getRoundedStrength();
    }
}
