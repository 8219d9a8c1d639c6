/*
 * Applies the sleep timer live, in minutes, as the dialog's seek bar moves, and shows a toast with
 * the result when the user lets go.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

class SleepTimerSeekListener implements SeekBar.OnSeekBarChangeListener {

    final SleepTimerClickListener owner;
    final TextView valueText;

    SleepTimerSeekListener(SleepTimerClickListener owner, TextView valueText) {
        this.owner = owner;
        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress counts minutes, so 45 sets 2700 seconds. Zero stores -1, which the toast below
        // treats as off.
        if (progress > 0) {
            owner.owner.player.setSleepTimer(progress * 60);
            valueText.setText( progress + " mins");
        } else {
            owner.owner.player.setSleepTimer(-1);
            valueText.setText("0 mins");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The timer is read back from the player rather than from the bar, so the toast reports
        // the value actually stored; for example, 2700 seconds shows 45 mins.
        if (owner.owner.player.getSleepTimerSeconds() == -1) {
            Toast.makeText(owner.owner.game, "Turn off sleep timer!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.owner.game, "App will be exit after: "+owner.owner.player.getSleepTimerSeconds() / 60+" mins!", Toast.LENGTH_LONG).show();
        }
    }

}
