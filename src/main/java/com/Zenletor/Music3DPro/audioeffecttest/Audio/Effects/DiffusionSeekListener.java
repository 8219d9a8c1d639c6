/*
 * Applies the reverb diffusion slider in the same way. A user drag clears the preset, toLevel maps
 * the position into min..max, and the level is set with the flag true. The value read back then
 * goes to diffusionMinText.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

class DiffusionSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	/**
	 * These bounds are passed to toLevel on every drag.
	 */
	final int min,max;

	DiffusionSeekListener(BasicAudioEffectActivity activity, int min, int max) {
		this.activity = activity;
		this.min = min;
		this.max = max;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags count, so progress set from code keeps the stored preset selected.
		if (fromUser) {
			// A manual edit clears the preset selection.
			activity.player.equalizer.applyPresetById(-1);
			// The tests drag to 400 and read a diffusion of 400 from the effect.
			int pro=activity.toLevel(progress, min, max);
	        activity.effects.setReverbDiffusion(pro,true);
	        // The label shows the value the effect reports back.
	        activity.diffusionMinText.setText(activity.effects.getReverbDiffusion()+"");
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
