/* Stand-in for the OpenSL media player library's equalizer (not served by any registry), on
 * android.media.audiofx.Equalizer. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.Equalizer;

public class IEqualizer extends IAudioEffect {
    /** The equalizer's whole state: its current preset, number of bands and band levels. */
    public static class Settings {
        public short curPreset;
        public short numBands;
        public short[] bandLevels;
    }

    private final Equalizer equalizer;

    public IEqualizer(Equalizer effect) {
        super(effect);
        this.equalizer = effect;
    }

    public short getNumberOfBands() {
        return equalizer.getNumberOfBands();
    }

    public int getCenterFreq(short band) {
        return equalizer.getCenterFreq(band);
    }

    public short[] getBandLevelRange() {
        return equalizer.getBandLevelRange();
    }

    public short getNumberOfPresets() {
        return equalizer.getNumberOfPresets();
    }

    public String getPresetName(short preset) {
        return equalizer.getPresetName(preset);
    }

    public void usePreset(short preset) {
        equalizer.usePreset(preset);
    }

    public short getBandLevel(short band) {
        return equalizer.getBandLevel(band);
    }

    public void setBandLevel(short band, short level) {
        equalizer.setBandLevel(band, level);
    }

    /**
     * This stub has no getProperties or getCurrentPreset, unlike the library's IEqualizer, so a
     * preset or band levels set here cannot be read back as one Settings object.
     */
    public void setProperties(Settings settings) {
        Equalizer.Settings s = new Equalizer.Settings();
        s.curPreset = settings.curPreset;
        s.numBands = settings.numBands;
        s.bandLevels = settings.bandLevels;
        equalizer.setProperties(s);
    }
}
