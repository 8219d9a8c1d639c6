/*
 * Seek bar listener installed by PlayerBindingAction: while the user drags, it previews the
 * position as mm:ss in the current time text, and on release it seeks the player there.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.widget.SeekBar;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerBindingAction parent;
    final MusicPlayer player;

    SeekBarListener(PlayerBindingAction parent, MusicPlayer player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags update the text; ProgressUpdater's setProgress calls arrive with
        // fromUser false and leave it alone.
        if (fromUser) {
            int seconds = seekBar.getProgress() / 1000;
            String timeString = "" + (seconds / 60) / 10
                    + (seconds / 60) % 10 + ":"
                    + (seconds % 60) / 10 + (seconds % 60) % 10;
            parent.screen.currentTimeText.setText(timeString);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // NOP
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks once, on release, using the bar's value in milliseconds, the unit
        // setMax and setProgress use.
        player.setPosition(seekBar.getProgress());
    }
}
