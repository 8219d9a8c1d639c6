/*
 * Handles the bass boost switch. It calls applyPresetById(-1), pushes the checked state to
 * EffectsManager, and compares that with the state the effect accepted. On a match the activity is
 * told. On a mismatch a toast appears and the requested state is recorded without being pushed.
 * The switch then mirrors the manager's flag.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;
import android.widget.Toast;

class BassBoostToggleListener implements View.OnClickListener {
    final BasicAudioEffectActivity activity;

    BassBoostToggleListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.equalizer.applyPresetById(-1);
        boolean checked = activity.bassToggle.isChecked();
        activity.effects.setBassBoostEnabled(checked, true);
        boolean enabled = activity.effects.isBassBoostEnabled();
        if( enabled == checked ){
            activity.setBassEnabled(checked);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Audio Effect can't be appllied!Plz restart app!!!",Toast.LENGTH_LONG).show();
            activity.effects.setBassBoostEnabled(checked, false);
        }

        activity.bassToggle.setChecked(activity.effects.isBassBoostEnabled());
    }
}
