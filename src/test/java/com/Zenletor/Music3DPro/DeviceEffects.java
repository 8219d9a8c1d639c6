/*
 * Replaces a few framework effect methods with fixed answers so the app's effects code runs under
 * Robolectric. Every other method keeps the base shadow's behaviour. The shadows keep no state of
 * their own: a preset is applied through the real equalizer's setBandLevel.
 */
package com.Zenletor.Music3DPro;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The device's audio effects as Robolectric lacks them: an equalizer of five bands of -15..15 dB
 * with two presets, and bass boost and virtualizer that take a strength. robolectric.properties
 * gives them to every test and to the start command.
 */
public final class DeviceEffects {
    /**
     * Levels are in millibels, one row per preset and one column per band, in the order of
     * PRESET_NAMES. For example, Rock's third band, -200, is -2 dB.
     */
    static final short[][] PRESETS = {{300, 0, 0, 0, 300}, {500, 300, -200, 300, 500}};
    static final String[] PRESET_NAMES = {"Normal", "Rock"};

    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @RealObject
        private Equalizer equalizer;

        @Implementation
        protected short[] getBandLevelRange() {
            // Because the range is in millibels, the app's band sliders span 3000 steps, as the
            // effects test checks.
            return new short[] {-1500, 1500};
        }

        @Implementation
        protected int getCenterFreq(short band) {
            // Center frequencies in millihertz, as the framework returns them; band 1, 230000, is
            // shown as 230Hz. A band outside 0..4 throws ArrayIndexOutOfBoundsException.
            return new int[] {60000, 230000, 910000, 3600000, 14000000}[band];
        }

        @Implementation
        protected short getNumberOfPresets() {
            return (short) PRESETS.length;
        }

        @Implementation
        protected String getPresetName(short preset) {
            return PRESET_NAMES[preset];
        }

        @Implementation
        protected void usePreset(short preset) {
            // Setting the bands through the real object lets getBandLevel report the preset's
            // levels afterwards, for example -200 on band 2 after Rock.
            for (short band = 0; band < 5; band++) equalizer.setBandLevel(band, PRESETS[preset][band]);
        }
    }

    @Implements(BassBoost.class)
    public static class DeviceBassBoost extends ShadowAudioEffect {
        @Implementation
        protected boolean getStrengthSupported() {
            // Reporting support lets the app set a strength, which the tests read back with
            // getRoundedStrength.
            return true;
        }
    }

    @Implements(Virtualizer.class)
    public static class DeviceVirtualizer extends ShadowAudioEffect {
        @Implementation
        protected boolean getStrengthSupported() {
            return true;
        }
    }
}
