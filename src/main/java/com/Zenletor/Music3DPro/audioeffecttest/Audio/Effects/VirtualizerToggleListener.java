/*
 * Handles the virtualizer switch. It calls applyPresetById(-1), pushes the checked state, and
 * compares it with what the effect accepted. On a match the activity is told; otherwise a toast
 * appears and the request is only recorded. In both branches the manager's flag ends equal to the
 * checked state, so the switch keeps the user's choice.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.view.View;
import android.widget.Toast;

class VirtualizerToggleListener implements View.OnClickListener{
    final BasicAudioEffectActivity activity;

    VirtualizerToggleListener(BasicAudioEffectActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.equalizer.applyPresetById(-1);
        boolean checked = activity.virtualizerToggle.isChecked();
        activity.effects.setVirtualizerEnabled(checked, true);
        boolean enabled = activity.effects.isVirtualizerEnabled();
        if( enabled == checked ){
            activity.setVirtualizerEnabled(checked);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Audio Effect can't be appllied!Plz restart app!!!",Toast.LENGTH_LONG).show();
            activity.effects.setVirtualizerEnabled(checked, false);
        }

        activity.virtualizerToggle.setChecked(activity.effects.isVirtualizerEnabled());
    }
}
