/*
 * Saves the effect settings now in use as a named preset when the dialog's save button is pressed.
 * The current state is read from the activity's effects into a new Preset: the equalizer, its five
 * band levels, bass boost, virtualizer and every reverb setting. That preset is added to the
 * player's equalizer and applied at once. Then the keyboard is hidden, the dialog closed and a
 * short toast shown.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import com.Zenletor.Music3DPro.Game.Extra.equalizer.Preset;

class SavePresetClickListener implements View.OnClickListener
{
	
	final BasicAudioEffectActivity activity;
	final EditText nameInput;
	final Dialog   dialog;

	SavePresetClickListener(BasicAudioEffectActivity activity, EditText nameInput, Dialog dialog)
	{
		this.activity  = activity;
		this.nameInput = nameInput;
		this.dialog    = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		String name = nameInput.getText().toString();
		// An empty name does nothing, so the dialog stays open for another try.
		if(!name.equalsIgnoreCase(""))
		{
			Preset preset = new Preset();
			preset.name = name;
			preset.enabled = activity.effects.isEqualizerEnabled();
			preset.eqPresetId = activity.effects.getCurrentPreset();
	
			// Five bands are read, indices 0 to 4, the same ones the five band seek bars write.
			for(int i=0; i<5; ++i){
				// Each int from the effects is narrowed to short to fit Preset's fields; the
				// reverb values below get the same cast.
				preset.bandLevels[i] = (short) activity.effects.getBandLevel(i);
			}
					
			preset.bassBoostActive   = activity.effects.isBassBoostEnabled();
	        preset.bassBoostStrength = (short) activity.effects.getBassBoostStrength();
	        preset.virtualizerActive   = activity.effects.isVirtualizerEnabled();
	        preset.virtualizerStrength = (short) activity.effects.getVirtualizerStrength();
	        
	        preset.reverbActive = activity.effects.isReverbEnabled();
	        preset.decayHfRatio = (short) activity.effects.getReverbDecayHFRatio();
	        preset.decayTime = (short) activity.effects.getReverbDecayTime();
	        preset.density = (short) activity.effects.getReverbDensity();
	        preset.diffusion = (short) activity.effects.getReverbDiffusion();
	        preset.reverbLevel = (short) activity.effects.getReverbLevel();
	        preset.reverbDelay = (short)activity.effects.getReverbDelay();
	        preset.reflectionDelay = (short) activity.effects.getReverbReflectionsDelay();
	        preset.reflectionLevel = (short) activity.effects.getReverbReflectionsLevel();
	        preset.roomLevel = (short) activity.effects.getReverbRoomLevel();
	        preset.roomHfLevel = (short) activity.effects.getReverbRoomHFLevel();
	        
	        
	        // The preset is added first and applied right after, so it becomes the equalizer's
	        // current one.
	        activity.player.equalizer.addPreset(preset);
	        Log.d("preset","EQ_setCurrentFactoryPresetkjkjkj: " +activity.effects.getCurrentPreset());
	        activity.player.equalizer.applyPreset(preset);
	        
			// Hides the keyboard while the name field's window is still there, before the dialog
			// is cancelled.
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
		     dialog.cancel();     
		     
		     // Shows "saved-", the effects' preset id, "-", and the name the equalizer now reports
		     // as current; an id of -1 and the name Rock gives "saved--1-Rock".
		     Toast.makeText(activity, "saved-"+activity.effects.getCurrentPreset()+"-"+activity.player.equalizer.getCurrentPreset().name, Toast.LENGTH_SHORT).show();
		}
	}
}
