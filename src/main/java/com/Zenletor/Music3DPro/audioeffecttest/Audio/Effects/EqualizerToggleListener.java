/*
 * Handles the equalizer switch. It calls applyPresetById(-1), pushes the checked state to
 * EffectsManager, and compares that with the state the effect accepted. On a match the activity is
 * told. On a mismatch a toast appears and the requested state is recorded without being pushed.
 * The switch then mirrors the manager's flag.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;
import android.widget.Toast;

class EqualizerToggleListener implements View.OnClickListener {
    final BasicAudioEffectActivity activity;

    EqualizerToggleListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.equalizer.applyPresetById(-1);
        boolean checked = activity.eqToggle.isChecked();
        activity.effects.setEqualizerEnabled(checked, true);
        boolean enabled = activity.effects.isEqualizerEnabled();
        if( enabled == checked ){
            activity.setEqualizerEnabled(checked);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Audio Effect can't be appllied!Plz restart app!!!",Toast.LENGTH_LONG).show();
            activity.effects.setEqualizerEnabled(checked, false);
        }
        activity.eqToggle.setChecked(activity.effects.isEqualizerEnabled());
    }
}
