/*
 * Holds equalizer, bass boost, virtualizer and environmental reverb state, mirrors it into effect
 * objects made by the player factory, and saves and restores it through PrefsManager. Each effect
 * follows one cycle: loadX creates the effect and releases the previous one, the matching settings
 * loader fills fields from preferences, and setters clamp a value and store it. When
 * userDataUpdate is true and the effect exists, setters also push the value and read back what the
 * effect accepted; with false they only record it. Exceptions from effect objects are caught and
 * dropped, so the fields hold the last requested or accepted state.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefsManager;
import com.h6ah4i.android.media.IBasicMediaPlayer;

import java.util.Arrays;

public class EffectsManager {

    /**
     * These support flags start false, and markAllSupported is the only code here that sets them;
     * the isXSupported and isXAvailable getters read them.
     */
    private boolean equalizerAvailable = false;
    private boolean bassBoostSupported = false;
    private boolean reverbSupported = false;
    private boolean virtualizerSupported = false;
    private boolean presetReverbSupported = false;
    private PrefsManager settings;
    private com.h6ah4i.android.media.standard.StandardMediaPlayerFactory effectFactory = null;
    /**
     * Preset count and names are filled by loadEqualizer and stay empty until it succeeds.
     */
    private int presetCount;
    private String [] presetNames;
    /**
     * Index of the active equalizer preset, or -1 when the custom bandLevels are in use;
     * setBandLevel and applyBandLevels switch it to -1 when they apply custom levels.
     */
    private int currentPreset = 0;
    /**
     * Band level bounds come from loadEqualizer, and setBandLevel and applyBandLevels clamp into
     * them. Both stay 0 until a range is read, so clamping before then pins every level to 0.
     */
    private int minBandLevel;
    private int maxBandLevel;
    private boolean equalizerEnabled = false;
    /**
     * These arrays are static, so band frequencies and levels are shared by every EffectsManager
     * and outlive releaseEqualizer and later reloads.
     */
    private static int[] bandFrequencies;
    private static int[] bandLevels;
    private com.h6ah4i.android.media.audiofx.IEqualizer equalizer;


    /**
     * Bass boost strength is on a 0..1000 scale as clamped by setBassBoostStrength. When
     * bassBoostStrengthSupported is false the effect is driven as on/off only, at 0 or 1000.
     */
    private int bassBoostStrength;
    private boolean bassBoostEnabled;
    private boolean bassBoostStrengthSupported;
    /**
     * Tells whether the last loadBassBoost call succeeded, which is separate from whether a
     * bassBoost reference exists.
     */
    private boolean bassBoostAvailable;
    private com.h6ah4i.android.media.audiofx.IBassBoost bassBoost;


    /**
     * Virtualizer fields follow the same rules as the bass boost ones: strength 0..1000, and
     * on/off only when graded strength is not supported.
     */
    private int virtualizerStrength;
    private boolean virtualizerEnabled;
    private boolean virtualizerStrengthSupported;
    private boolean virtualizerAvailable;
    private com.h6ah4i.android.media.audiofx.IVirtualizer virtualizer;


    /**
     * Reverb values with their working bounds. The bounds start as these constants, and
     * setReverbEnabled narrows them to what the effect reports when it is enabled. Each setReverbX
     * clamps into the current bounds before use.
     */
    private int reverbDiffusion = 100;
    private int reverbDiffusionMin = 0;
    private int reverbDiffusionMax = 1000;
    private int reverbLevel = 2000;
    private int reverbLevelMin = -9000;
    private int reverbLevelMax = 2000;
    private int reverbDecayTime = 7000;
    private int reverbDecayTimeMin = 100;
    private int reverbDecayTimeMax = 20000;
    private int reverbDecayHFRatio = 2000;
    private int reverbDecayHFRatioMin = 100;
    private int reverbDecayHFRatioMax = 2000;
    private int reverbDelay = 100;
    private int reverbDelayMin = 0;
    private int reverbDelayMax = 100;
    private int reverbDensity = 1000;
    private int reverbDensityMin = 0;
    private int reverbDensityMax = 1000;
    private int reverbReflectionsDelay = 300;
    private int reverbReflectionsDelayMin = 0;
    private int reverbReflectionsDelayMax = 300;
    private int reverbReflectionsLevel = 1000;
    private int reverbReflectionsLevelMin = -9000;
    private int reverbReflectionsLevelMax = 1000;
    private int reverbRoomLevel = 0;
    private int reverbRoomLevelMin = -9000;
    private int reverbRoomLevelMax = 0;
    private int reverbRoomHFLevel = 0;
    private int reverbRoomHFLevelMin = -9000;
    private int reverbRoomHFLevelMax = 0;

    private com.h6ah4i.android.media.audiofx.IEnvironmentalReverb reverb;
    private boolean reverbEnabled;
    private boolean reverbAvailable;



    /**
     * Holds -1, so the comparisons against Integer.MIN_VALUE in the setXEnabled methods always
     * pass and the enable branch always runs.
     */
    private int unsetValue = -1;


    /**
     * The factory is the single source of effect objects, and each load method calls it again when
     * it rebuilds an effect.
     */
    public EffectsManager(com.h6ah4i.android.media.standard.StandardMediaPlayerFactory effectFactory)
    {
        this.effectFactory = effectFactory;
    }

    /**
     * Must be called before any load or save settings method, since they read and write through
     * this object without a null check.
     */
    public void setSettings(PrefsManager settings)
    {
        this.settings = settings;
    }

    /**
     * Turns on every support flag. Without this call isEqualizerSupported, isEqualizerReady,
     * isBassBoostAvailable, isReverbAvailable and the other support getters report false.
     */
    public void markAllSupported()
    {
        equalizerAvailable = true;
        bassBoostSupported = true;
        reverbSupported = true;
        virtualizerSupported = true;
        presetReverbSupported = true;
    }

    /**
     * Builds a new equalizer for the player's session, then sizes the shared band arrays to its
     * band count and reads its level range and preset names. The previous equalizer is released
     * only after the new one exists, so a failed creation leaves the old one in place.
     */
    public void loadEqualizer(IBasicMediaPlayer audioSession) {
        try {
            com.h6ah4i.android.media.audiofx.IEqualizer old = equalizer;
            equalizer = effectFactory.createEqualizer(audioSession);
            if (old != null)
                old.release();
        }
        catch (Throwable e) {
            // Creation or release failed, so band data, range and presets keep their earlier
            // values.
            return;
        }
        short bandCount = equalizer.getNumberOfBands();
        // Resizing keeps stored levels because Arrays.copyOf truncates or pads with zeros. For
        // example, going from 5 bands to 6 keeps the five levels and adds 0 for the sixth.
        if (bandLevels == null) {
            bandLevels = new int[(int)bandCount];
        }
        else if (bandLevels.length != (int)bandCount) {
            bandLevels = Arrays.copyOf(bandLevels, bandCount);
        }
        // Center frequencies are read only when the array is new or resized; with an unchanged
        // band count the earlier values are kept.
        boolean copyBandFreqs = false;
        if (bandFrequencies == null) {
            bandFrequencies = new int[(int)bandCount];
            copyBandFreqs = true;
        }
        else if (bandFrequencies.length != (int)bandCount) {
            bandFrequencies = Arrays.copyOf(bandFrequencies, bandCount);
            copyBandFreqs = true;
        }
        if (copyBandFreqs) {
            // getCenterFreq reports milliHertz, so dividing by 1000 stores Hz; for example, 60000
            // becomes 60.
            for (int i = bandCount - 1; i >= 0; i--)
                bandFrequencies[i] = (int)(equalizer.getCenterFreq((short)i) / 1000);
        }
        short [] range = equalizer.getBandLevelRange();
        // Falls back to -1500..1500 when the effect gives no two-element range.
        if ((range != null) && (range.length == 2)) {
            minBandLevel = range[0];
            maxBandLevel = range[1];
        }
        else {
            minBandLevel = -1500;
            maxBandLevel = 1500;
        }
        // Preset names are cached so that getPresetName can answer without calling the effect.
        presetCount = equalizer.getNumberOfPresets();
        presetNames = new String[presetCount];
        for (int i = 0; i < presetCount; i++)
            presetNames[i] = equalizer.getPresetName((short)i);
    }

    /**
     * Checks only the reference, not whether loading got as far as reading band data.
     */
    public boolean hasEqualizer() {
        return equalizer != null;
    }

    /**
     * Releases the effect and clears the reference, ignoring release errors. Band arrays, range
     * and preset names keep their values for the next load.
     */
    public void releaseEqualizer() {
        if (equalizer != null) {
            try {
                equalizer.release();
            }catch (Throwable e) {}
            equalizer = null;
        }
    }

    /**
     * Fills the first five band levels from preferences and marks custom mode with -1. bandLevels
     * must hold at least five entries; that is true when the array is created here or sized by a
     * five-band equalizer.
     */
    private void loadBandLevels() {
        currentPreset = -1;
        if (bandLevels == null)
        {
            bandLevels = new int[5];
        }
        bandLevels[0] = (Integer) settings.get(PrefKeys.eqBand1);
        bandLevels[1] = (Integer) settings.get(PrefKeys.eqBand2);
        bandLevels[2] = (Integer) settings.get(PrefKeys.eqBand3);
        bandLevels[3] = (Integer) settings.get(PrefKeys.eqBand4);
        bandLevels[4] = (Integer) settings.get(PrefKeys.eqBand5);
    }

    /**
     * Order matters here: loadBandLevels resets currentPreset to -1, and the saved preset read
     * next overwrites it. Nothing is pushed to an effect; the setters called with userDataUpdate
     * true do that.
     */
    public void loadSettings()
    {
        equalizerEnabled = (Boolean) settings.get(PrefKeys.eqEnabled);
        loadBandLevels();
        currentPreset = (Integer) settings.get(PrefKeys.eqPreset);
    }

    /**
     * Skipped when no band array exists yet; otherwise writes exactly five bands.
     */
    private void saveBandLevels() {
        if (bandLevels != null)
        {
            settings.set(PrefKeys.eqBand1, bandLevels[0]);
            settings.set(PrefKeys.eqBand2, bandLevels[1]);
            settings.set(PrefKeys.eqBand3, bandLevels[2]);
            settings.set(PrefKeys.eqBand4, bandLevels[3]);
            settings.set(PrefKeys.eqBand5, bandLevels[4]);
        }
    }

    /**
     * Writes the same keys that loadSettings reads, so a save followed by a load round-trips the
     * equalizer state.
     */
    public void saveSettings()
    {
        settings.set(PrefKeys.eqEnabled, equalizerEnabled);
        settings.set(PrefKeys.eqPreset, currentPreset);
        saveBandLevels();
    }

    public int getPresetCount()
    {
        return presetCount;
    }

    /**
     * Uses the cached names, and answers with a fixed placeholder when there is no equalizer or
     * idx is outside 0..presetCount-1.
     */
    public String getPresetName (int idx) {
        return ((equalizer != null) && (idx >= 0) && (idx < presetCount)) ? presetNames[idx] : "Unknow";
    }

    public int getCurrentPreset()
    {
        return currentPreset;
    }

    /**
     * Records the preset before checking for an equalizer, so without one the index is kept for a
     * later applyBandLevels. A valid index is applied and the resulting band levels are copied
     * into bandLevels. A negative index switches to custom levels. An index at or beyond the
     * preset count is stored but not applied.
     */
    public void setCurrentPreset(int preset) {
        currentPreset = preset;
        if (equalizer == null)
            return;
        if ((preset >= 0) && (preset < equalizer.getNumberOfPresets())) {
            currentPreset = preset;
            try {
                equalizer.usePreset((short)preset);
                for (int i = bandLevels.length - 1; i >= 0; i--)
                    bandLevels[i] = equalizer.getBandLevel((short)i);
            } catch (Throwable e) {}
        }
        else if (preset < 0){
            currentPreset = -1;
            applyBandLevels();
        }
    }


    public boolean isEqualizerSupported()
    {
        return equalizerAvailable;
    }

    public boolean isBassBoostSupported()
    {
        return bassBoostSupported;
    }

    public boolean isReverbSupported()
    {
        return reverbSupported;
    }

    public boolean isVirtualizerSupported()
    {
        return virtualizerSupported;
    }

    /**
     * Readiness needs markAllSupported and a non-empty band array; it does not check that an
     * equalizer object exists.
     */
    public boolean isEqualizerReady () {
        return (equalizerAvailable && (bandLevels != null) && (bandLevels.length > 0));
    }

    public boolean isEqualizerEnabled() {
        return equalizerEnabled;
    }

    /**
     * 设置均衡器的开启/关闭
     */
    public void setEqualizerEnabled(boolean enabled, boolean userDataUpdate) {
        // With userDataUpdate false only the flag changes. Otherwise enabling first pushes the
        // band levels or preset, then switches the effect on. The flag is then reset from the
        // effect's own state, so a failed enable leaves it false for callers to detect.
        equalizerEnabled = enabled;
        if (equalizer != null) {
            if (userDataUpdate) {
                try {
                    if (!equalizerEnabled) {
                        equalizer.setEnabled(false);
                    }
                    else {
                        if (unsetValue != Integer.MIN_VALUE) {
                            applyBandLevels();
                            equalizer.setEnabled(true);
                        }
                    }
                }
                catch (Throwable t) {}
                equalizerEnabled = equalizer.getEnabled();
            }
        }
    }

    /**
     * 获取band的频率
     */
    public int getBandFrequency(int idx) {
        // Returns 0 for an index at or past the end, or before any band data exists.
        return (bandFrequencies != null) && (idx < bandFrequencies.length) ? bandFrequencies[idx] : 0;
    }

    public int getMinBandLevel() {
        return minBandLevel;
    }

    public int getMaxBandLevel() {
        return maxBandLevel;
    }

    /**
     * 获取band的level
     */
    public int getBandLevel(int idx) {
        // Uses the same 0 fallback as getBandFrequency.
        return (bandLevels != null) && (idx < bandLevels.length) ? bandLevels[idx] : 0;
    }

    /**
     * 设置指定band的level
     */
    public void setBandLevel(int idx, int level, boolean userDataUpdate) {
        // Clamps into the band range before storing; for example, 2000 with a 1500 maximum becomes
        // 1500. An index past the array is ignored.
        if ((bandLevels != null) && (idx < bandLevels.length)) {
            if (level > maxBandLevel)
                level = maxBandLevel;
            else if (level < minBandLevel)
                level = minBandLevel;
            bandLevels[idx] = level;
            if (userDataUpdate) {
                // A preset is active, so changing one band switches to custom mode and reapplies
                // every stored band, not just this one.
                if (currentPreset >= 0) {
                    currentPreset = -1;
                    applyBandLevels();
                }
                else {
                    // In custom mode only the changed band is sent, and a failure still leaves the
                    // new value stored.
                    if (equalizer != null) {
                        try {
                            equalizer.setBandLevel((short)idx, (short)level);
                        }catch (Throwable t) {}
                    }
                }
            }
        }
    }

    /**
     * Applies the current state. A valid preset index is reused; otherwise the stored custom
     * levels are sent, with out-of-range levels clamped and written back into bandLevels.
     */
    private void applyBandLevels() {
        if (equalizer != null) {
            if ((currentPreset >= 0) && (currentPreset < equalizer.getNumberOfPresets())) {
                try {
                    equalizer.usePreset((short) currentPreset);
                } catch (Throwable t) { }
            }
            else if ((bandLevels != null) && (bandLevels.length > 0)) {
                // Any invalid preset index, not only -1, reaches this branch and is normalised to
                // custom mode.
                currentPreset = -1;
                try {
                    com.h6ah4i.android.media.audiofx.IEqualizer.Settings e = new com.h6ah4i.android.media.audiofx.IEqualizer.Settings();
                    // Sends no more bands than the effect has. With 5 stored and 3 reported, len
                    // is 3 and stored bands 3 and 4 are left untouched.
                    int len = (bandLevels.length > equalizer.getNumberOfBands()) ? equalizer.getNumberOfBands() : bandLevels.length;
                    e.bandLevels = (new short [len]);
                    e.curPreset = (-1);
                    e.numBands = ((short)len);
                    for (int i = len - 1; i >= 0; i--) {
                        int level = bandLevels[i];
                        if (level > maxBandLevel) {
                            level = maxBandLevel;
                            bandLevels[i] = level;
                        }
                        else if (level < minBandLevel) {
                            level = minBandLevel;
                            bandLevels[i] = level;
                        }

                        e.bandLevels[i] = ((short)level);
                    }
                    // All bands go out in a single setProperties call.
                    equalizer.setProperties(e);
                } catch (Throwable t) {
                    // If the batch call fails, each band is sent on its own, and a failure on one
                    // band does not stop the others.
                    for (int i = bandLevels.length - 1; i >= 0; i--) {
                        try {
                            equalizer.setBandLevel((short)i, (short)bandLevels[i]);
                        } catch (Throwable t2) {}
                    }
                }
            }
        }
    }



    //----------------------------------------------------------------------------------------------------------------------------
    //low音效获取设置
    public void loadBassBoostSettings()
    {
        // Only fields change here; setBassBoostEnabled or setBassBoostStrength with userDataUpdate
        // true is needed to reach the effect.
        bassBoostEnabled = (Boolean) settings.get(PrefKeys.bbEnabled);
        bassBoostStrength = (Integer) settings.get(PrefKeys.bbBand);
    }

    public void saveBassBoostSettings()
    {
        settings.set(PrefKeys.bbEnabled, bassBoostEnabled);
        settings.set(PrefKeys.bbBand, bassBoostStrength);
    }

    /**
     * Rebuilds the bass boost for the session and records whether it accepts graded strength.
     * bassBoostAvailable reflects only this latest attempt; if creation fails, the old reference
     * stays.
     */
    public void loadBassBoost(IBasicMediaPlayer audioSession) {
        try {
            com.h6ah4i.android.media.audiofx.IBassBoost old = bassBoost;
            bassBoost = effectFactory.createBassBoost(audioSession);
            if (old != null)
                old.release();
            bassBoostStrengthSupported = bassBoost.getStrengthSupported();
            bassBoostAvailable = true;
        }
        catch (Throwable e) {
            bassBoostAvailable = false;
        }
    }

    public boolean hasBassBoost() {
        return bassBoost != null;
    }

    public void releaseBassBoost() {
        if (bassBoost != null) {
            try {
                bassBoost.release();
            }catch (Throwable e) {}
            bassBoost = null;
        }
    }

    /**
     * True only after both markAllSupported and a successful loadBassBoost.
     */
    public boolean isBassBoostAvailable()
    {
        return bassBoostSupported && bassBoostAvailable;
    }

    public boolean isBassBoostEnabled() {
        return bassBoostEnabled;
    }

    /**
     * Enabling re-sends the stored strength before switching the effect on. The flag is then reset
     * from the effect's own state, so the toggle listener can spot a refused enable.
     */
    public void setBassBoostEnabled(boolean enabled, boolean userDataUpdate) {
        bassBoostEnabled = enabled;
        if (bassBoost != null) {
            if (userDataUpdate) {
                try {
                    if (!bassBoostEnabled) {
                        bassBoost.setEnabled(false);
                    }
                    else {
                        if (unsetValue != Integer.MIN_VALUE) {
                            // Without graded strength the effect is only on or off, so the stored
                            // strength is set to full before it is sent.
                            if (!bassBoostStrengthSupported)
                                bassBoostStrength = 1000;
                            setBassBoostStrength(bassBoostStrength, true);
                            bassBoost.setEnabled(true);
                        }
                    }
                }
                catch (Throwable t) { }
                bassBoostEnabled = bassBoost.getEnabled();
            }
        }
    }

    /**
     * This fixed 1000 matches the clamp in setBassBoostStrength.
     */
    public int getMaxBassBoostStrength() {
        return 1000;
    }

    public int getBassBoostStrength() {
        return bassBoostStrength;
    }

    /**
     * Clamps to 0..1000 and stores the result; for example, 1500 becomes 1000. When pushed, the
     * stored value is replaced by the effect's rounded strength.
     */
    public void setBassBoostStrength(int strength, boolean userDataUpdate) {
        if (strength > 1000)
            strength = 1000;
        else if (strength < 0)
            strength = 0;
        bassBoostStrength = strength;

        if ((userDataUpdate) && (bassBoost != null)) {
            try {
                // Without graded strength any non-zero value is sent as 1000 and 0 stays 0; for
                // example, 300 is sent as 1000.
                bassBoost.setStrength(bassBoostStrengthSupported ? (short)strength :
                        ((short)((strength != 0) ? 1000 : 0)));
                bassBoostStrength = bassBoost.getRoundedStrength();
            } catch (Throwable t) { }
        }
    }
    //----------------------------------------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------------------------------------
    //virtualizer音效获取设置
    public void loadVirtualizerSettings()
    {
        // Follows the same pattern as the bass boost settings, using the vt keys.
        virtualizerEnabled = (Boolean) settings.get(PrefKeys.vtEnabled);
        virtualizerStrength = (Integer) settings.get(PrefKeys.vtBand);
    }

    public void saveVirtualizerSettings()
    {
        settings.set(PrefKeys.vtEnabled, virtualizerEnabled);
        settings.set(PrefKeys.vtBand, virtualizerStrength);
    }


    /**
     * Works like loadBassBoost. isVirtualizerLoaded reports whether this latest attempt succeeded.
     */
    public void loadVirtualizer(IBasicMediaPlayer audioSession) {
        try {
            com.h6ah4i.android.media.audiofx.IVirtualizer old = virtualizer;
            virtualizer = effectFactory.createVirtualizer(audioSession);
            if (old != null)
                old.release();
            virtualizerStrengthSupported = virtualizer.getStrengthSupported();
            virtualizerAvailable = true;
        }
        catch (Throwable t) {
            virtualizerAvailable = false;
        }
    }

    public boolean hasVirtualizer() {
        return virtualizer != null;
    }

    public void releaseVirtualizer() {
        if (virtualizer != null) {
            try {
                virtualizer.release();
            }
            catch (Throwable t) {}
            virtualizer = null;
        }
    }


    public boolean isVirtualizerLoaded() {
        return virtualizerAvailable;
    }

    public boolean isVirtualizerEnabled() {
        return virtualizerEnabled;
    }

    /**
     * Follows the same flow as setBassBoostEnabled: without graded support the strength is forced
     * to 1000, then re-sent, and the flag is read back after enabling.
     */
    public void setVirtualizerEnabled(boolean enabled, boolean userDataUpdate) {
        virtualizerEnabled = enabled;
        if (virtualizer != null) {
            if (userDataUpdate) {
                try {
                    if (!virtualizerEnabled) {
                        virtualizer.setEnabled(false);
                    }
                    else {
                        if (unsetValue != Integer.MIN_VALUE) {
                            if (!virtualizerStrengthSupported)
                                virtualizerStrength = 1000;
                            setVirtualizerStrength(virtualizerStrength, true);
                            virtualizer.setEnabled(true);
                        }
                    }
                }
                catch (Throwable t) { }
                virtualizerEnabled = virtualizer.getEnabled();
            }
        }
    }

    public int getMaxVirtualizerStrength() {
        return 1000;
    }

    public int getVirtualizerStrength() {
        return virtualizerStrength;
    }

    /**
     * Clamps to 0..1000. When pushed, non-graded effects get 0 or 1000, and the stored value
     * becomes the effect's rounded strength.
     */
    public void setVirtualizerStrength(int strength, boolean userDataUpdate) {
        if (strength > 1000)
            strength = 1000;
        else if (strength < 0)
            strength = 0;
        virtualizerStrength = strength;

        if ((userDataUpdate) && (virtualizer != null)) {
            try {
                virtualizer.setStrength(virtualizerStrengthSupported ? (short)strength :
                        ((short)((strength != 0) ? 1000 : 0)));
                virtualizerStrength = virtualizer.getRoundedStrength();
            } catch (Throwable t) {
            }
        }
    }
    //----------------------------------------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------------------------------------
    //reverb音效获取设置
    public void loadReverbSettings()
    {
        // Only fields change, and the values stay unclamped until a setReverbX call or the enable
        // probe runs them through the bounds.
        reverbEnabled = (Boolean) settings.get(PrefKeys.erEnabled);
        reverbDiffusion   = (Integer) settings.get(PrefKeys.erDiffusion);
        reverbLevel = (Integer) settings.get(PrefKeys.erReverbLevel);
        reverbDelay = (Integer) settings.get(PrefKeys.erReverbDelay);
        reverbReflectionsDelay = (Integer) settings.get(PrefKeys.erReflectionsDelay);
        reverbDensity = (Integer) settings.get(PrefKeys.erDensity);
        reverbRoomLevel =(Integer) settings.get(PrefKeys.erRoomLevel);
        reverbRoomHFLevel = (Integer) settings.get(PrefKeys.erRoomHfLevel);
        reverbDecayHFRatio = (Integer) settings.get(PrefKeys.erDecayHfRatio);
        reverbReflectionsLevel = (Integer) settings.get(PrefKeys.erReflectionsLevel);
        reverbDecayTime = (Integer) settings.get(PrefKeys.erDecayTime);
    }

    public void saveReverbSettings()
    {
        settings.set(PrefKeys.erEnabled, reverbEnabled);
        settings.set(PrefKeys.erDiffusion, reverbDiffusion);
        settings.set(PrefKeys.erReverbLevel, reverbLevel);
        settings.set(PrefKeys.erReverbDelay, reverbDelay);
        settings.set(PrefKeys.erReflectionsDelay, reverbReflectionsDelay);
        settings.set(PrefKeys.erDensity, reverbDensity);
        settings.set(PrefKeys.erRoomLevel, reverbRoomLevel);
        settings.set(PrefKeys.erRoomHfLevel, reverbRoomHFLevel);
        settings.set(PrefKeys.erDecayHfRatio, reverbDecayHFRatio);
        settings.set(PrefKeys.erReflectionsLevel, reverbReflectionsLevel);
        settings.set(PrefKeys.erDecayTime, reverbDecayTime);
    }


    /**
     * Unlike the other loaders, this creates the reverb without an audio session.
     */
    public void loadReverb() {
        try {
            com.h6ah4i.android.media.audiofx.IEnvironmentalReverb old = reverb;
            reverb = effectFactory.createEnvironmentalReverb();
            if (old != null)
                old.release();
            reverbAvailable = true;
        }
        catch (Throwable t) {
            reverbAvailable = false;
        }
    }

    /**
     * Gives the reverb's effect id, or 0 when no reverb is loaded.
     */
    public int getReverbEffectId () {
        return (reverb != null) ? reverb.getId() : 0;
    }

    public boolean hasReverb() {
        return reverb != null;
    }

    public void releaseReverb() {
        if (reverb != null) {
            try {
                reverb.release();
            }
            catch (Throwable t) {}
            reverb = null;
        }
    }


    public boolean isReverbEnabled() {
        return reverbEnabled;
    }

    /**
     * True only after markAllSupported and a successful loadReverb.
     */
    public boolean isReverbAvailable() {
        return virtualizerSupported && reverbAvailable;
    }

    /**
     * Enabling switches the effect on, then probes each parameter's real bounds before restoring
     * its value, and finally resets the flag from the effect's state. Setters clamp to the current
     * bounds before sending, so probing can only narrow a range. For example, if the effect
     * reports 500 when asked for diffusion 1000, the diffusion maximum becomes 500 for all later
     * calls.
     */
    public void setReverbEnabled(boolean enabled, boolean userDataUpdate) {
        reverbEnabled = enabled;
        if (reverb != null) {
            if (userDataUpdate) {
                try {
                    if (!reverbEnabled) {
                        reverb.setEnabled(false);
                    }
                    else {
                        if (unsetValue != Integer.MIN_VALUE) {
                            reverb.setEnabled(true);

                            int tmp;

                            // Probe the real limits by applying the min and max, then restore the value
                            tmp = getReverbDiffusion();
                            setReverbDiffusion(reverbDiffusionMin, true);
                            reverbDiffusionMin = reverbDiffusion;
                            setReverbDiffusion(reverbDiffusionMax, true);
                            reverbDiffusionMax = reverbDiffusion;
                            // The value is restored only after both bounds are updated, so it is
                            // clamped into the probed range; for example, 900 with a probed
                            // maximum of 500 comes back as 500.
                            setReverbDiffusion(tmp, true);

                            // The same three steps repeat for each remaining parameter. Their
                            // order does not matter, since each setter touches only its own
                            // fields.
                            tmp = reverbDecayHFRatio;
                            setReverbDecayHFRatio(reverbDecayHFRatioMin, true);
                            reverbDecayHFRatioMin = reverbDecayHFRatio;
                            setReverbDecayHFRatio(reverbDecayHFRatioMax, true);
                            reverbDecayHFRatioMax = reverbDecayHFRatio;
                            setReverbDecayHFRatio(tmp, true);

                            tmp = reverbDecayTime;
                            setReverbDecayTime(reverbDecayTimeMin, true);
                            reverbDecayTimeMin = reverbDecayTime;
                            setReverbDecayTime(reverbDecayTimeMax, true);
                            reverbDecayTimeMax = reverbDecayTime;
                            setReverbDecayTime(tmp, true);

                            tmp = reverbDensity;
                            setReverbDensity(reverbDensityMin, true);
                            reverbDensityMin = reverbDensity;
                            setReverbDensity(reverbDensityMax, true);
                            reverbDensityMax = reverbDensity;
                            setReverbDensity(tmp, true);

                            tmp = reverbReflectionsDelay;
                            setReverbReflectionsDelay(reverbReflectionsDelayMin, true);
                            reverbReflectionsDelayMin = reverbReflectionsDelay;
                            setReverbReflectionsDelay(reverbReflectionsDelayMax, true);
                            reverbReflectionsDelayMax = reverbReflectionsDelay;
                            setReverbReflectionsDelay(tmp, true);

                            tmp = reverbReflectionsLevel;
                            setReverbReflectionsLevel(reverbReflectionsLevelMin, true);
                            reverbReflectionsLevelMin = reverbReflectionsLevel;
                            setReverbReflectionsLevel(reverbReflectionsLevelMax, true);
                            reverbReflectionsLevelMax = reverbReflectionsLevel;
                            setReverbReflectionsLevel(tmp, true);

                            tmp = reverbDelay;
                            setReverbDelay(reverbDelayMin, true);
                            reverbDelayMin = reverbDelay;
                            setReverbDelay(reverbDelayMax, true);
                            reverbDelayMax = reverbDelay;
                            setReverbDelay(tmp, true);

                            tmp = reverbLevel;
                            setReverbLevel(reverbLevelMin, true);
                            reverbLevelMin = reverbLevel;
                            setReverbLevel(reverbLevelMax, true);
                            reverbLevelMax = reverbLevel;
                            setReverbLevel(tmp, true);

                            tmp = reverbRoomHFLevel;
                            setReverbRoomHFLevel(reverbRoomHFLevelMin, true);
                            reverbRoomHFLevelMin = reverbRoomHFLevel;
                            setReverbRoomHFLevel(reverbRoomHFLevelMax, true);
                            reverbRoomHFLevelMax = reverbRoomHFLevel;
                            setReverbRoomHFLevel(tmp, true);

                            tmp = reverbRoomLevel;
                            setReverbRoomLevel(reverbRoomLevelMin, true);
                            reverbRoomLevelMin = reverbRoomLevel;
                            setReverbRoomLevel(reverbRoomLevelMax, true);
                            reverbRoomLevelMax = reverbRoomLevel;
                            setReverbRoomLevel(tmp, true);
                        }
                    }
                }
                catch (Throwable t) { }
                // The state is read back even after a probe failure, so the flag reflects the
                // effect.
                reverbEnabled = reverb.getEnabled();
            }
        }
    }


    /**
     * All reverb setters share this pattern: clamp into the current bounds, store, and, when
     * pushing, replace the stored value with what the effect reports.
     */
    public void setReverbDiffusion (int level, boolean userDataUpdate) {
        if (level > reverbDiffusionMax)
            level = reverbDiffusionMax;
        else if (level < reverbDiffusionMin)
            level = reverbDiffusionMin;
        reverbDiffusion = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setDiffusion((short)level);
                reverbDiffusion = reverb.getDiffusion();
            }catch (Throwable t) {}
        }
    }

    public int getReverbDiffusion () {
        return reverbDiffusion;
    }

    /**
     * Bounds come from the starting constants or from the last enable probe.
     */
    public int getReverbDiffusionMax () {
        return reverbDiffusionMax;
    }

    public int getReverbDiffusionMin () {
        return reverbDiffusionMin;
    }

    /**
     * Bounds are -9000..2000 before probing.
     */
    public void setReverbLevel (int t, boolean userDataUpdate) {
        if (t > reverbLevelMax)
            t = reverbLevelMax;
        else if (t < reverbLevelMin)
            t = reverbLevelMin;
        reverbLevel = t;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setReverbLevel((short)t);
                reverbLevel = reverb.getReverbLevel();
            }catch (Throwable e) {}
        }
    }

    public int getReverbLevel () {
        return reverbLevel;
    }

    public int getReverbLevelMax () {
        return reverbLevelMax;
    }

    public int getReverbLevelMin () {
        return reverbLevelMin;
    }

    /**
     * Bounds are 100..20000 before probing. Casting through short keeps values up to 32767
     * unchanged, which covers the default maximum.
     */
    public void setReverbDecayTime (int t, boolean userDataUpdate) {
        if (t > reverbDecayTimeMax)
            t = reverbDecayTimeMax;
        else if (t < reverbDecayTimeMin)
            t = reverbDecayTimeMin;
        reverbDecayTime = t;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setDecayTime((int)((short)t));
                reverbDecayTime = reverb.getDecayTime();
            }catch (Throwable e) {}
        }
    }

    public int getReverbDecayTime () {
        return reverbDecayTime;
    }

    public int getReverbDecayTimeMax () {
        return reverbDecayTimeMax;
    }

    public int getReverbDecayTimeMin () {
        return reverbDecayTimeMin;
    }

    public void setReverbDecayHFRatio (int t, boolean userDataUpdate) {
        if (t > reverbDecayHFRatioMax)
            t = reverbDecayHFRatioMax;
        else if (t < reverbDecayHFRatioMin)
            t = reverbDecayHFRatioMin;
        reverbDecayHFRatio = t;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setDecayHFRatio((short)t);
                reverbDecayHFRatio = reverb.getDecayHFRatio();
            }catch (Throwable e) {}
        }
    }

    public int getReverbDecayHFRatio () {
        return reverbDecayHFRatio;
    }

    public int getReverbDecayHFRatioMax () {
        return reverbDecayHFRatioMax;
    }

    public int getReverbDecayHFRatioMin () {
        return reverbDecayHFRatioMin;
    }

    /**
     * Bounds are 0..100 before probing, and the value is sent the same way as decay time.
     */
    public void setReverbDelay (int level, boolean userDataUpdate) {
        if (level > reverbDelayMax)
            level = reverbDelayMax;
        else if (level < reverbDelayMin)
            level = reverbDelayMin;
        reverbDelay = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setReverbDelay((int)((short)level));
                reverbDelay = reverb.getReverbDelay();
            }catch (Throwable e) {}
        }
    }

    public int getReverbDelay () {
        return reverbDelay;
    }

    public int getReverbDelayMax () {
        return reverbDelayMax;
    }

    public int getReverbDelayMin () {
        return reverbDelayMin;
    }

    /**
     * Bounds are 0..1000 before probing.
     */
    public void setReverbDensity (int level, boolean userDataUpdate) {
        if (level > reverbDensityMax)
            level = reverbDensityMax;
        else if (level < reverbDensityMin)
            level = reverbDensityMin;
        reverbDensity = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setDensity((short)level);
                reverbDensity = reverb.getDensity();
            }catch (Throwable t) {}
        }
    }

    public int getReverbDensity () {
        return reverbDensity;
    }

    public int getReverbDensityMax () {
        return reverbDensityMax;
    }

    public int getReverbDensityMin () {
        return reverbDensityMin;
    }

    /**
     * Bounds are 0..300 before probing.
     */
    public void setReverbReflectionsDelay (int level, boolean userDataUpdate) {
        if (level > reverbReflectionsDelayMax)
            level = reverbReflectionsDelayMax;
        else if (level < reverbReflectionsDelayMin)
            level = reverbReflectionsDelayMin;
        reverbReflectionsDelay = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setReflectionsDelay((int)((short)level));
                reverbReflectionsDelay = reverb.getReflectionsDelay();
            }catch (Throwable t) {}
        }
    }

    public int getReverbReflectionsDelay () {
        return reverbReflectionsDelay;
    }

    public int getReverbReflectionsDelayMax () {
        return reverbReflectionsDelayMax;
    }

    public int getReverbReflectionsDelayMin () {
        return reverbReflectionsDelayMin;
    }

    /**
     * Bounds are -9000..1000 before probing.
     */
    public void setReverbReflectionsLevel (int level, boolean userDataUpdate) {
        if (level > reverbReflectionsLevelMax)
            level = reverbReflectionsLevelMax;
        else if (level < reverbReflectionsLevelMin)
            level = reverbReflectionsLevelMin;
        reverbReflectionsLevel = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setReflectionsLevel((short)level);
                reverbReflectionsLevel = reverb.getReflectionsLevel();
            }catch (Throwable t) {}
        }
    }

    public int getReverbReflectionsLevel () {
        return reverbReflectionsLevel;
    }

    public int getReverbReflectionsLevelMax () {
        return reverbReflectionsLevelMax;
    }

    public int getReverbReflectionsLevelMin () {
        return reverbReflectionsLevelMin;
    }

    /**
     * Bounds are -9000..0 before probing, so the default 0 sits at the top of the range.
     */
    public void setReverbRoomLevel (int level, boolean userDataUpdate) {
        if (level > reverbRoomLevelMax)
            level = reverbRoomLevelMax;
        else if (level < reverbRoomLevelMin)
            level = reverbRoomLevelMin;
        reverbRoomLevel = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setRoomLevel((short)level);
                reverbRoomLevel = reverb.getRoomLevel();
            }catch (Throwable t) {}
        }
    }

    public int getReverbRoomLevel () {
        return reverbRoomLevel;
    }

    public int getReverbRoomLevelMax () {
        return reverbRoomLevelMax;
    }

    public int getReverbRoomLevelMin () {
        return reverbRoomLevelMin;
    }

    /**
     * Bounds are -9000..0 before probing, the same as the room level.
     */
    public void setReverbRoomHFLevel (int level, boolean userDataUpdate) {
        if (level > reverbRoomHFLevelMax)
            level = reverbRoomHFLevelMax;
        else if (level < reverbRoomHFLevelMin)
            level = reverbRoomHFLevelMin;
        reverbRoomHFLevel = level;
        if ((userDataUpdate) && (reverb != null)) {
            try {
                reverb.setRoomHFLevel((short)level);
                reverbRoomHFLevel = reverb.getRoomHFLevel();
            }catch (Throwable t) {}
        }
    }

    public int getReverbRoomHFLevel () {
        return reverbRoomHFLevel;
    }

    /**
     * Like the other bound getters, these return the probed values once the reverb has been
     * enabled, and the starting constants before that.
     */
    public int getReverbRoomHFLevelMax () {
        return reverbRoomHFLevelMax;
    }

    public int getReverbRoomHFLevelMin () {
        return reverbRoomHFLevelMin;
    }
    //----------------------------------------------------------------------------------------------------------------------------



}
