/*
 * Updates bass boost strength while the user drags the seek bar. Each user-driven change calls the
 * player's equalizer with applyPresetById(-1), sends the progress to EffectsManager with push
 * enabled, and shows the raw progress in the label. Programmatic changes are ignored.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

class BassBoostStrengthListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;

    BassBoostStrengthListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser){
            activity.player.equalizer.applyPresetById(-1);
            activity.effects.setBassBoostStrength(progress,true);
            activity.bassMinText.setText( "" + progress );
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
