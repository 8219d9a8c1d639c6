/*
 * Keeps the list of audio presets for a Player: eight fixed built-ins at indices 0 to 7, then user
 * presets loaded from and saved to the player's preference store under keys suffixed with their
 * list index. loadPresets must run first, on an empty list; it fills the list and then selects the
 * saved preset. Selecting a preset posts a PresetApplier to the player's handler instead of
 * applying it inline, while the id -1 selects a default preset directly. savePresets writes the
 * user presets back together with the next free id, the current preset's id and the preset count.
 */
package com.Zenletor.Music3DPro.Game.Extra.equalizer;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.prefs.ObjectPref;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefsManager;
import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.EffectsManager;

import java.util.ArrayList;
import java.util.List;

public class PresetManager {
	private int presetCount = 8;
	/**
	 * User presets get ids from here upward; loadPresets restores it from lastAudioPresetId and
	 * addPreset advances it, so ids 0 to 7 stay with the built-ins.
	 */
	private int nextPresetId = 8;

	private final short[] defaultBandLevels = { 600, 0, 200, 400, 100 };

	/**
	 * Given id -1 in the constructor; chosen when the saved preset id is -1 or applyPresetById(-1)
	 * is called.
	 */
	private Preset defaultPreset = new Preset();

	/**
	 * Each built-in's id equals its array index, and loadPresets relies on that by taking
	 * builtInPresets[i] for slots below 8; for example "Strong Bass" has bass boost 1000 and
	 * virtualizer 800 with reverb off, while "Pure 3D Effect" turns on only reverb.
	 */
	private Preset[] builtInPresets = {
			new Preset("Strong Bass", 0, true, -1, defaultBandLevels, 1f, true,
					(short) 1000, true, (short) 800, false, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Normal Bass", 1, true, -1, defaultBandLevels, 1f, true,
					(short) 600, true, (short) 600, false, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Thin Bass", 2, true, -1, defaultBandLevels, 1f, true,
					(short) 200, true, (short) 300, false, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("No Effect", 3, false, -1, defaultBandLevels, 1f, false,
					(short) 1000, false, (short) 800, false, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Pure 3D Effect", 4, false, -1, defaultBandLevels, 1f,
					false, (short) 1000, false, (short) 800, true, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Fusion 1", 5, true, -1, defaultBandLevels, 1f, true,
					(short) 200, true, (short) 200, true, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Fusion 2", 6, true, -1, defaultBandLevels, 1f, true,
					(short) 500, true, (short) 400, true, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0),

			new Preset("Fusion 3", 7, true, -1, defaultBandLevels, 1f, true,
					(short) 800, true, (short) 600, true, (short) 500,
					(short) 2000, (short) 5000, (short) 1000, (short) 0,
					(short) 500, (short) 1000, (short) 0, (short) 0, (short) 0), };

	/**
	 * In this class it is reassigned only to defaultPreset; savePresets stores its id as the
	 * selected preset.
	 */
	Preset currentPreset = builtInPresets[0];
	/**
	 * Holds built-ins at indices 0 to 7 and user presets from index 8, which removePreset and
	 * savePresets both depend on.
	 */
	private List presets = new ArrayList();
	final Player player;
	EffectsManager audioEffect;

	public PresetManager(Player player) {
		this.player = player;
		audioEffect = player.effects;
		defaultPreset.id = -1;
	}

	public void loadPresets() {
		PrefsManager mgr = player.settings;
		Preset preset;
		// If the stored count is under 8, only that many built-ins are added; savePresets always
		// writes at least 8.
		presetCount = ((Integer) player.settings.get(PrefKeys.numberPreset))
				.intValue();
		nextPresetId = (Integer) player.settings.get(PrefKeys.lastAudioPresetId);

		for (int i = 0; i < presetCount; i++) {
			if (i < 8) {
				this.presets.add(builtInPresets[i]);
				continue;
			}
			// The keys end in slot index i and are the same keys savePresets writes, so slot 8
			// reads "PRESET_NAME8", "EQ_BAND1_VALUE8" and so on.
			ObjectPref Name = new ObjectPref("PRESET_NAME" + i,
					"<unknow>");
			ObjectPref iD = new ObjectPref("PRESET_ID" + i, 8);

			ObjectPref eqActived = new ObjectPref("EQ_ACTIVED" + i, true);
			ObjectPref eqPresetId = new ObjectPref("EQ_PRESET_ID" + i, -1);

			ObjectPref band1 = new ObjectPref("EQ_BAND1_VALUE" + i, 600);
			ObjectPref band2 = new ObjectPref("EQ_BAND2_VALUE" + i, 0);
			ObjectPref band3 = new ObjectPref("EQ_BAND3_VALUE" + i, 200);
			ObjectPref band4 = new ObjectPref("EQ_BAND4_VALUE" + i, 400);
			ObjectPref band5 = new ObjectPref("EQ_BAND5_VALUE" + i, 100);

			ObjectPref gain = new ObjectPref("S_Value" + i, 1f);

			ObjectPref bbActived = new ObjectPref("BB_ACTIVED" + i, false);
			ObjectPref bbStrength = new ObjectPref("BB_Value" + i, 0);

			ObjectPref vtActived = new ObjectPref("VT_ACTIVED" + i, false);
			ObjectPref vtStrength = new ObjectPref("VT_Value" + i, 0);

			ObjectPref erActived = new ObjectPref("RV_ACTIVED" + i, false);

			ObjectPref diffusion = new ObjectPref("DIFFUSION" + i, 500);
			ObjectPref reverbLevel = new ObjectPref("REVERB_LVL" + i, 2000);
			ObjectPref decayTime = new ObjectPref("DECAY_TIME" + i, 5000);
			ObjectPref decayHfRatio = new ObjectPref("DECAY_HF_RATIO" + i, 1000);
			ObjectPref reverbDelay = new ObjectPref("REVERB_DELAY" + i, 0);
			ObjectPref density = new ObjectPref("DENSITY" + i, 500);
			ObjectPref reflectionDelay = new ObjectPref("REFLECTION_DELAY" + i,
					1000);
			ObjectPref reflectionLevel = new ObjectPref("REFLECTION_LVL" + i, 0);
			ObjectPref roomLevel = new ObjectPref("ROOM_LVL" + i, 0);
			ObjectPref roomHfLevel = new ObjectPref("ROOM_HF_LVL" + i, 0);

			// Each value is turned into text and parsed, so a stored 600 becomes "600" and then
			// 600; text that is not a whole number in -32768 to 32767 throws
			// NumberFormatException.
			short bandLevels[] = new short[] {
					Short.parseShort(mgr.get(band1) + ""),
					Short.parseShort(mgr.get(band2) + ""),
					Short.parseShort(mgr.get(band3) + ""),
					Short.parseShort(mgr.get(band4) + ""),
					Short.parseShort(mgr.get(band5) + "") };
			// user custom
			preset = new Preset((String) mgr.get(Name),
					((Integer) mgr.get(iD)).intValue(),
					((Boolean) mgr.get(eqActived)).booleanValue(),
					((Integer) mgr.get(eqPresetId)).intValue(), bandLevels,
					((Float) mgr.get(gain)).floatValue(),
					((Boolean) mgr.get(bbActived)).booleanValue(),
					Short.parseShort(mgr.get(bbStrength) + ""),
					((Boolean) mgr.get(vtActived)).booleanValue(),
					Short.parseShort(mgr.get(vtStrength) + ""),
					((Boolean) mgr.get(erActived)).booleanValue(),
					Short.parseShort(mgr.get(diffusion) + ""),
					Short.parseShort(mgr.get(reverbLevel) + ""),
					Short.parseShort(mgr.get(decayTime) + ""),
					Short.parseShort(mgr.get(decayHfRatio) + ""),
					Short.parseShort(mgr.get(reverbDelay) + ""),
					Short.parseShort(mgr.get(density) + ""),
					Short.parseShort(mgr.get(reflectionDelay) + ""),
					Short.parseShort(mgr.get(reflectionLevel) + ""),
					Short.parseShort(mgr.get(roomLevel) + ""),
					Short.parseShort(mgr.get(roomHfLevel) + ""));

			this.presets.add(preset);
		}
		// A saved id other than -1 is looked up in the loaded list; the first match is applied and
		// the method returns.
		int extraId = ((Integer) mgr.get(PrefKeys.audioPresetId)).intValue();
		if (extraId != -1) {
			Preset p;
			for (int i = 0; i < presets.size(); i++) {
				p = (Preset) presets.get(i);
				if (p.id == extraId) {
					applyPreset(p);
					return;
				}
			}
			applyPresetById(0); // saved preset not found: fall back to preset 0
		} else {
			// no preset selected: use the default one
			currentPreset = defaultPreset;
		}
	}

	/**
	 * Returns the internal list itself, so changes made by callers alter this manager's presets.
	 */
	public final List getPresets() {
		return this.presets;
	}

	/**
	 * Rejects null and refuses once the list holds 50 presets; the preset's own id is overwritten,
	 * so on first use it gets 8 and the next one 9.
	 */
	public boolean addPreset(Preset preset) {
		// check for too many presets or bad input
		if ((preset == null) || (presets.size() >= 50)) {
			return false;
		}
		// assign the preset id
		preset.id = nextPresetId;
		// add the preset to the list
		presets.add(preset);
		// increment id for next available id
		nextPresetId++;
		// success
		return true;
	}

	/**
	 * Only indices from 8 up are searched, so built-ins are never removed; returns false when
	 * there are no user presets or no id matches. Later user presets shift down one index and are
	 * saved under their new slot keys.
	 */
	public boolean removePreset(int id) {
		// cannot remove builtin presets (ids 0-7)
		if (presets.size() <= 8) {
			return false;
		}
		Preset preset;
		// search for preset that has specified id
		for (int i = 8; i < presets.size(); i++) {
			preset = (Preset) presets.get(i);
			if (preset.id == id) {
				presets.remove(i);
				return true;
			}
		}
		return false;
	}

	public Preset getCurrentPreset() {
		return currentPreset;
	}
	
	/**
	 * The preset is handed to a PresetApplier run through player.handler, so its effect happens
	 * after this call returns.
	 */
	private void postPreset(Preset preset) {
		player.handler.post(new PresetApplier(this, preset));
	}

	public void applyPreset(Preset preset) {
		// check for null
		if (preset == null) {
			return;
		}
		postPreset(preset);
	}

	/**
	 * For -1 the default becomes current at once without posting; otherwise every preset with that
	 * id is posted, and an unknown id does nothing.
	 */
	public void applyPresetById(int id) {
		Preset preset;
		// check for default
		if (id == -1) {
			preset = defaultPreset;
			this.currentPreset = preset;
		} else {
			// search for preset with the specified id
			for (int i = 0; i < presets.size(); i++) {
				preset = (Preset) presets.get(i);
				if (preset.id == id) {
					postPreset(preset);
				}
			}

		}
	}

	/**
	 * Writes user presets under their current list index, so with ten presets only slots 8 and 9
	 * are written; built-ins are never stored.
	 */
	public void savePresets() {
		PrefsManager mgr = player.settings;
		if (presets.size() > 8) {
			Preset p;
			for (int i = 8; i < presets.size(); i++) {
				ObjectPref Name = new ObjectPref("PRESET_NAME" + i,
						"<unknow>");
				ObjectPref iD = new ObjectPref("PRESET_ID" + i, 8);

				ObjectPref eqActived = new ObjectPref("EQ_ACTIVED" + i, true);
				ObjectPref eqPresetId = new ObjectPref("EQ_PRESET_ID" + i, -1);

				ObjectPref band1 = new ObjectPref("EQ_BAND1_VALUE" + i, 600);
				ObjectPref band2 = new ObjectPref("EQ_BAND2_VALUE" + i, 0);
				ObjectPref band3 = new ObjectPref("EQ_BAND3_VALUE" + i, 200);
				ObjectPref band4 = new ObjectPref("EQ_BAND4_VALUE" + i, 400);
				ObjectPref band5 = new ObjectPref("EQ_BAND5_VALUE" + i, 100);

				ObjectPref gain = new ObjectPref("S_Value" + i, 1f);

				ObjectPref bbActived = new ObjectPref("BB_ACTIVED" + i, false);
				ObjectPref bbStrength = new ObjectPref("BB_Value" + i, 0);

				ObjectPref vtActived = new ObjectPref("VT_ACTIVED" + i, false);
				ObjectPref vtStrength = new ObjectPref("VT_Value" + i, 0);

				ObjectPref erActived = new ObjectPref("RV_ACTIVED" + i, false);

				ObjectPref diffusion = new ObjectPref("DIFFUSION" + i, 500);
				ObjectPref reverbLevel = new ObjectPref("REVERB_LVL" + i, 2000);
				ObjectPref decayTime = new ObjectPref("DECAY_TIME" + i, 5000);
				ObjectPref decayHfRatio = new ObjectPref("DECAY_HF_RATIO" + i,
						1000);
				ObjectPref reverbDelay = new ObjectPref("REVERB_DELAY" + i, 0);
				ObjectPref density = new ObjectPref("DENSITY" + i, 500);
				ObjectPref reflectionDelay = new ObjectPref(
						"REFLECTION_DELAY" + i, 1000);
				ObjectPref reflectionLevel = new ObjectPref("REFLECTION_LVL"
						+ i, 0);
				ObjectPref roomLevel = new ObjectPref("ROOM_LVL" + i, 0);
				ObjectPref roomHfLevel = new ObjectPref("ROOM_HF_LVL" + i, 0);

				p = (Preset) presets.get(i);
				mgr.set(Name, p.name);
				mgr.set(iD, Integer.valueOf(p.id));
				mgr.set(eqActived, Boolean.valueOf(p.enabled));
				mgr.set(eqPresetId, Integer.valueOf(p.eqPresetId));

				// Band levels widen from short to Integer here and are parsed back to short by
				// loadPresets.
				mgr.set(band1, Integer.valueOf(p.bandLevels[0]));
				mgr.set(band2, Integer.valueOf(p.bandLevels[1]));
				mgr.set(band3, Integer.valueOf(p.bandLevels[2]));
				mgr.set(band4, Integer.valueOf(p.bandLevels[3]));
				mgr.set(band5, Integer.valueOf(p.bandLevels[4]));

				mgr.set(gain, Float.valueOf(p.gain));

				mgr.set(bbActived, Boolean.valueOf(p.bassBoostActive));
				mgr.set(bbStrength, Integer.valueOf(p.bassBoostStrength));

				mgr.set(vtActived, Boolean.valueOf(p.virtualizerActive));
				mgr.set(vtStrength, Integer.valueOf(p.virtualizerStrength));

				mgr.set(erActived, Boolean.valueOf(p.reverbActive));

				mgr.set(diffusion, Integer.valueOf(p.diffusion));
				mgr.set(reverbLevel, Integer.valueOf(p.reverbLevel));
				mgr.set(decayTime, Integer.valueOf(p.decayTime));
				mgr.set(decayHfRatio, Integer.valueOf(p.decayHfRatio));
				mgr.set(reverbDelay, Integer.valueOf(p.reverbDelay));
				mgr.set(density, Integer.valueOf(p.density));
				mgr.set(reflectionDelay, Integer.valueOf(p.reflectionDelay));
				mgr.set(reflectionLevel, Integer.valueOf(p.reflectionLevel));
				mgr.set(roomLevel, Integer.valueOf(p.roomLevel));
				mgr.set(roomHfLevel, Integer.valueOf(p.roomHfLevel));
			}

		}
		mgr.set(PrefKeys.lastAudioPresetId, Integer.valueOf(nextPresetId));
		// A value of -1 makes loadPresets select the default preset on the next load.
		mgr.set(PrefKeys.audioPresetId, Integer.valueOf(currentPreset.id));
		// At least 8, so the next load adds all built-ins; with ten presets this writes 10.
		mgr.set(PrefKeys.numberPreset,
				Integer.valueOf(Math.max(8, presets.size())));
	}

}
