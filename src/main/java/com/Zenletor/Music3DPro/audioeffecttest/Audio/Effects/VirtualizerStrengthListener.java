/*
 * Updates virtualizer strength while the user drags the seek bar. Each user-driven change calls
 * applyPresetById(-1), sends the progress to EffectsManager with push enabled, and shows the raw
 * progress rather than the effect's rounded value. Programmatic changes are ignored.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.widget.SeekBar;

class VirtualizerStrengthListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;

    VirtualizerStrengthListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser){
            activity.player.equalizer.applyPresetById(-1);
            activity.effects.setVirtualizerStrength(progress,true);
            activity.virtualizerMinText.setText( "" + progress );
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
