/*
 * Holds every named setting as a shared constant, each pairing a key string with a default value.
 * The literal fixes the default's boxed type: 1 is an Integer, 1.0f a Float, true a Boolean, -1L a
 * Long. Because the class is abstract and has only static fields, it is used without making an
 * instance.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

public abstract class PrefKeys {
    public static final ObjectPref audioPresetId = new ObjectPref("AudioPresetID", 1);
    public static final ObjectPref openTimes = new ObjectPref("OpenTimes", 0);
    public static final ObjectPref lastId = new ObjectPref("LastID", 8);
    public static final ObjectPref visualizerPreset = new ObjectPref("VisualizerPreset", 0);
    public static final ObjectPref lastAudioPresetId = new ObjectPref("LastAudioPresetID", 8);
    public static final ObjectPref numberPreset = new ObjectPref("NumberPreset", 8);
    /**
     * Its default of -1 is the same value PresetApplier treats as no built-in preset, where bands
     * are set one by one.
     */
    public static final ObjectPref eqPreset = new ObjectPref("EQPreset", -1);
    public static final ObjectPref eqEnabled = new ObjectPref("EQEnabled", true);
    /**
     * Five band settings, matching the five band levels PresetApplier sets.
     */
    public static final ObjectPref eqBand1 = new ObjectPref("EQBand1", 600);
    public static final ObjectPref eqBand2 = new ObjectPref("EQBand2", 0);
    public static final ObjectPref eqBand3 = new ObjectPref("EQBand3", 200);
    public static final ObjectPref eqBand4 = new ObjectPref("EQBand4", 400);
    public static final ObjectPref eqBand5 = new ObjectPref("EQBand5", 100);

    /**
     * Unlike the other keys, this one contains a space, so this exact string must be used.
     */
    public static final ObjectPref densityAds = new ObjectPref("Density Ads", 0.0f);

    public static final ObjectPref sBand = new ObjectPref("SBand", 1.0f);

    public static final ObjectPref bbBand = new ObjectPref("BBBand", 500);
    public static final ObjectPref bbEnabled = new ObjectPref("BBEnabled", true);

    public static final ObjectPref vtBand = new ObjectPref("VTBand", 100);
    public static final ObjectPref vtEnabled = new ObjectPref("VTEnabled", true);

    /**
     * Its default is false, while bbEnabled and vtEnabled default to true.
     */
    public static final ObjectPref erEnabled = new ObjectPref("EREnabled", false);
    public static final ObjectPref erDiffusion = new ObjectPref("ERDiffusion", 100);
    public static final ObjectPref erReverbLevel = new ObjectPref("ERReverbLevel", 2000);
    public static final ObjectPref erDecayTime = new ObjectPref("ERDecayTime", 7000);
    public static final ObjectPref erDecayHfRatio = new ObjectPref("ERDecayHFRatio", 2000);
    public static final ObjectPref erReverbDelay = new ObjectPref("ERReverbDelay", 100);
    public static final ObjectPref erDensity = new ObjectPref("ERDensity", 1000);
    public static final ObjectPref erReflectionsDelay = new ObjectPref("ERReflectionsDelay", 300);
    public static final ObjectPref erReflectionsLevel = new ObjectPref("ERReflectionsLevel", 1000);
    public static final ObjectPref erRoomLevel = new ObjectPref("ERRoomLevel", 0);
    public static final ObjectPref erRoomHfLevel = new ObjectPref("ERRoomHFLevel", 0);

    public static final ObjectPref rated = new ObjectPref("Rated", false);
    public static final ObjectPref randomMode = new ObjectPref("RandomMode", false);
    public static final ObjectPref repeatMode = new ObjectPref("RepeatMode", false);
    /**
     * The long suffix makes the default a Long -1, not an Integer; effectsChangeTime below does
     * the same.
     */
    public static final ObjectPref currentSongId = new ObjectPref("CurrentSongID", -1l);

    public static final ObjectPref indexTip = new ObjectPref("IndexTip", 0);
    public static final ObjectPref effectsChangeTime = new ObjectPref("EffectsChangeTime", -1L);
}
