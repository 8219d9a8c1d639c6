/*
 * Handles a click on the reverb toggle. It clears the preset and asks the effects to take the
 * toggle's state. If the effects report that state, the activity's reverb section follows it.
 * Otherwise a toast warns the user and the call is repeated with the flag false.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;
import android.widget.Toast;

/**
 * Turns reverb on or off from the toggle and then re-syncs the toggle with the effect.
 */
class ReverbToggleListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;

	ReverbToggleListener(BasicAudioEffectActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) 
	{
		// Any hand-made reverb change drops the selected preset first.
		activity.player.equalizer.applyPresetById(-1);
		boolean test=activity.reverbToggle.isChecked();
		activity.effects.setReverbEnabled(test,true);
        // The effect may refuse the change, so its reported state is checked before the screen
        // follows it.
        if(activity.effects.isReverbEnabled() == test){
      			activity.setReverbEnabled(test);
        	}
      	else{
      		Toast.makeText(activity.getApplicationContext(), "Audio Effect can't be appllied!Plz restart app!!!", Toast.LENGTH_LONG).show();
      		// Same state as before, only with the flag false.
      		activity.effects.setReverbEnabled(test,false);
        	}
        // The toggle mirrors the effect's real state, even after a failure.
        activity.reverbToggle.setChecked(activity.effects.isReverbEnabled());
	}
}
