/*
 * Click handler for the new-preset button. It only asks the activity for its naming dialog, whose
 * OK button then saves the preset.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;

class NewPresetClickListener implements View.OnClickListener
{
	
	final BasicAudioEffectActivity activity;

	NewPresetClickListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
		
	/**
	 * Only opens the dialog for naming a preset.
	 */
	@Override
	public void onClick(View v) {
		activity.showPresetNameDialog();
	}
}
