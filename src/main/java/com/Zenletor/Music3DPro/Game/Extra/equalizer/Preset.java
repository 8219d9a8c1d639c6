/*
 * Holds one audio-effect preset as public fields with no logic: a name, an id and an enabled flag,
 * five equalizer band levels with a gain, bass boost and virtualizer switches with strengths, and
 * a reverb switch with ten reverb parameters. PresetManager builds these, finds them by id, and
 * saves or restores each field through preferences.
 */
package com.Zenletor.Music3DPro.Game.Extra.equalizer;

public class Preset {

	public boolean enabled = true;
	public String name = "";
	public int id = 0;
	/**
	 * ****** Equalizer Preset Controller
	 * **************************************************
	 */

	// member variables to internally track equalizer state
	public int eqPresetId = -1;
	/**
	 * Five band levels; PresetManager reads and writes indices 0 to 4, so any array stored here
	 * needs at least five entries.
	 */
	public short[] bandLevels = { 600, 0, 200, 400, 100 };
	/**
	 * The no-argument constructor leaves this at 0f, whereas every built-in preset passes 1f.
	 */
	public float gain; // global gain

	/**
	 * ********** Bassboost/Virtualizer Controller
	 * ***************************************
	 */

	// member variables to internally track bass boost and virtualizer state
	public boolean bassBoostActive = false;
	public short bassBoostStrength = 0;

	public boolean virtualizerActive = false;
	public short virtualizerStrength = 0;

	/**
	 * ********** Reverb Controller
	 * **************************************************
	 */
	public boolean reverbActive = false;

	/**
	 * These reverb defaults equal the reverb arguments of every built-in preset and the values
	 * paired with the reverb keys in PresetManager.
	 */
	public short diffusion = 500;
	public short reverbLevel = 2000;
	public short decayTime = 5000;			
	public short decayHfRatio = 1000;    
	public short reverbDelay = 0;
	public short density = 500;
	public short reflectionDelay = 1000;
	public short reflectionLevel = 0;
	public short roomLevel = 0;
	public short roomHfLevel = 0;

	public Preset() {

	}

	/**
	 * Arguments map one-to-one onto the fields, with presetId stored as eqPresetId; bandLevels is
	 * kept by reference, so presets built from one array, like PresetManager's eight built-ins,
	 * share the same band levels.
	 */
	public Preset(String name, int id, boolean enabled, int presetId,
			short[] bandLevels, float gain, boolean bassBoostActive,
			short bassBoostStrength, boolean virtualizerActive,
			short virtualizerStrength, boolean reverbActive, short diffusion,
			short reverbLevel, short decayTime, short decayHfRatio,
			short reverbDelay, short density, short reflectionDelay,
			short reflectionLevel, short roomLevel, short roomHfLevel) {

		this.name = name;
		this.id = id;
		this.enabled = enabled;
		this.eqPresetId = presetId;
		this.bandLevels = bandLevels;
		this.gain = gain;

		this.bassBoostActive = bassBoostActive;
		this.bassBoostStrength = bassBoostStrength;

		this.virtualizerActive = virtualizerActive;
		this.virtualizerStrength = virtualizerStrength;

		this.reverbActive = reverbActive;
		this.diffusion = diffusion;
		this.reverbLevel = reverbLevel;
		this.decayTime = decayTime;
		this.decayHfRatio = decayHfRatio;
		this.reverbDelay = reverbDelay;
		this.density = density;
		this.reflectionDelay = reflectionDelay;
		this.reflectionLevel = reflectionLevel;
		this.roomLevel = roomLevel;
		this.roomHfLevel = roomHfLevel;

	}
}
