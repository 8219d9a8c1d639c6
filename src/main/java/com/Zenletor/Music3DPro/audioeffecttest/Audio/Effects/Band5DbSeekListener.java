/*
 * Turns touch moves on the fifth band's seek bar into the level of the equalizer band with index
 * 4. It refreshes that band's dB label and leaves the screen in the no-preset state, so a
 * hand-made curve is not shown as a named preset.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

class Band5DbSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	final int bandIndex;

	Band5DbSeekListener(BasicAudioEffectActivity activity, int bandIndex) {
		this.activity = activity;
		this.bandIndex = bandIndex;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// Updates that come from code rather than touch do nothing here.
		if(fromUser)
			{
				activity.player.equalizer.applyPresetById(-1);
		        int level = activity.toLevel(progress, bandIndex, 0);
		        // Index 4 is the last of the five bands that SavePresetClickListener reads back.
		        activity.effects.setBandLevel(4,level,true);
		        // The remainder is cut off, so -1290 shows as "-12 dB".
		        activity.eqMinDb5Text.setText((level/100)+" dB");
		        activity.effects.setCurrentPreset(-1);
		        activity.presetSpinner.setSelection(0);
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
