/*
 * Reacts to a choice in the preset spinner. It shifts the spinner position down by one to get the
 * preset id, then has the activity refresh its equalizer controls.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;
import android.widget.AdapterView;

class PresetSpinnerListener implements AdapterView.OnItemSelectedListener
{
	
	final BasicAudioEffectActivity activity;

	PresetSpinnerListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		// the first spinner entry stands for "no preset"
		activity.effects.setCurrentPreset(position-1);
		// Runs after the preset id is set, so the controls show the newly chosen preset's levels;
		// position 3, for example, gives preset 2.
		activity.updateEqualizerLevels();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
