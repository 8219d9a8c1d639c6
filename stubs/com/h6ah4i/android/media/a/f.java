/* Stand-in for the OpenSL media player library (not served by any registry): its equalizer, under the
 * obfuscated name f, on android.media.audiofx.Equalizer. e() number of bands, b(band) centre frequency,
 * c() band level range, f() number of presets, c(preset) preset name, d(preset) use preset,
 * a(band) band level, a(band, level) set band level, a(settings) set properties. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.Equalizer;

public class f extends AudioEffectStandIn {
    private final Equalizer equalizer;

    public f(Equalizer effect) {
        super(effect);
        this.equalizer = effect;
    }

    public short e() {
        return equalizer.getNumberOfBands();
    }

    public int b(short band) {
        return equalizer.getCenterFreq(band);
    }

    public short[] c() {
        return equalizer.getBandLevelRange();
    }

    public short f() {
        return equalizer.getNumberOfPresets();
    }

    public String c(short preset) {
        return equalizer.getPresetName(preset);
    }

    public void d(short preset) {
        equalizer.usePreset(preset);
    }

    public short a(short band) {
        return equalizer.getBandLevel(band);
    }

    public void a(short band, short level) {
        equalizer.setBandLevel(band, level);
    }

    public void a(h settings) {
        Equalizer.Settings s = new Equalizer.Settings();
        s.curPreset = settings.a;
        s.numBands = settings.b;
        s.bandLevels = settings.c;
        equalizer.setProperties(s);
    }
}
