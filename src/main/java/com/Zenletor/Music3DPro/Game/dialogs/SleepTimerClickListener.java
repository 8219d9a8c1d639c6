/*
 * Shows the sleep timer dialog, a seek bar of whole minutes from 0 to 180 with a text showing the
 * chosen value, and logs an analytics event. Moving the bar sets the timer at once through
 * SleepTimerSeekListener. The OK button only closes the dialog.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.google.android.gms.analytics.HitBuilders;

class SleepTimerClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    SleepTimerClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(owner.game);
        dialog.setContentView(R.layout.new_alarm_clock_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);

        SeekBar bar = (SeekBar) dialog.findViewById(R.id.alarm_clock_sb);
        bar.setMax(180);
        // Seconds become whole minutes by integer division, so 5400 gives 90 and 90 gives 1.
        // Math.max keeps any negative result at 0.
        bar.setProgress(Math.max(owner.player.getSleepTimerSeconds() / 60, 0));
        TextView text = (TextView) dialog.findViewById(R.id.alarm_clock_value);
        text.setText(Math.max(owner.player.getSleepTimerSeconds() / 60, 0) + " mins");
        bar.setOnSeekBarChangeListener(new SleepTimerSeekListener(this, text));

        Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
        ok.setOnClickListener(new SleepTimerCancelClickListener(this, dialog));
        dialog.show();

        // Any exception from logging is caught and ignored, and by this point the dialog has
        // already been shown.
        try {
            // Log
            owner.player.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Action")
                    .setAction("Timer sleep")
                    .setLabel(owner.player.getTrackName())
                    .build());
        }catch(Exception e){};
    }

}
