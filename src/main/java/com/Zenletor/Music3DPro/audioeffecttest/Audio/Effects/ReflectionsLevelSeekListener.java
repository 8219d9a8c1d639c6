/*
 * Drives the reverb reflections level from its slider. A user drag clears the preset, toLevel
 * turns the position into a level between min and max, and that level goes to the effects with the
 * flag true. The label then shows the level read back.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

class ReflectionsLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	final int min,max;

	ReflectionsLevelSeekListener(BasicAudioEffectActivity activity, int min, int max) {
		this.activity = activity;
		this.min = min;
		this.max = max;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags count, so progress set from code keeps the stored preset selected.
		if (fromUser) {
			// A hand-made change leaves no stored preset selected.
			activity.player.equalizer.applyPresetById(-1);
			// The position and the level differ here: the tests drag to 9500 and expect a
			// reflections level of 500.
			int pro=activity.toLevel(progress, min, max);
			activity.effects.setReverbReflectionsLevel(pro,true);
			// The label shows the effect's reported value.
			activity.reflectionLevelMinText.setText(activity.effects.getReverbReflectionsLevel()+"");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// do nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// do nothing
	}
}
