/*
 * Opens the audio effect activity when its view is clicked. The player screen's game activity
 * serves as both the intent's context and the activity that launches it.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.BasicAudioEffectActivity;

class AudioEffectClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    AudioEffectClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent i2 = new Intent (owner.game, BasicAudioEffectActivity.class);
        owner.game.startActivity(i2);
    }

}
