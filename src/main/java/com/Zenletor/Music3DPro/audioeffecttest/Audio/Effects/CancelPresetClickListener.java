/*
 * Closes the save-preset dialog without saving. It first hides the soft keyboard that the name
 * field brought up, then cancels the dialog.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CancelPresetClickListener implements View.OnClickListener
{
	
	final BasicAudioEffectActivity activity ;
	final EditText nameInput;
	final Dialog   dialog;

	CancelPresetClickListener(BasicAudioEffectActivity activity, EditText nameInput, Dialog dialog)
	{
		this.activity  = activity;
		this.nameInput = nameInput;
		this.dialog    = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// The keyboard is hidden through the name field's window token, so it does not stay on
		// screen after the dialog is gone.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
		// Cancelling leaves the effects and presets exactly as they were.
		dialog.cancel();		
	}
}
