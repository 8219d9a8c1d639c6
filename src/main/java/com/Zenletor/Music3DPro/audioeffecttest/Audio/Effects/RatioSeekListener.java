package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

/** Shows the ratio for the seek bar; progress 0 stands for 0.5 x. */
class RatioSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;

	RatioSeekListener(BasicAudioEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves clear the preset selection; only the label changes here.
		if (fromUser) {
			activity.player.equalizer.applyPresetById(-1);
	        // Float division keeps the fraction, so progress 150 shows 2.0 x.
	        activity.surroundMinText.setText(((progress+50f)/100)+" x");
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
