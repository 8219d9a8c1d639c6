/* Stand-in for the OpenSL media player library's virtualizer (not served by any registry), on
 * android.media.audiofx.Virtualizer. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.Virtualizer;

public class IVirtualizer extends IAudioEffect {
    private final Virtualizer virtualizer;

    public IVirtualizer(Virtualizer effect) {
        super(effect);
        this.virtualizer = effect;
    }

    public boolean getStrengthSupported() {
        return virtualizer.getStrengthSupported();
    }

    public void setStrength(short strength) {
        virtualizer.setStrength(strength);
    }

    public short getRoundedStrength() {
        return virtualizer.getRoundedStrength();
    }
}
