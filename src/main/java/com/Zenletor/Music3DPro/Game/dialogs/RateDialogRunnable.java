/*
 * Builds and shows a rating request dialog from the new_msg_box layout on the player screen's
 * activity. The OK button goes to RateOkClickListener, and the cancel button, relabeled "Later",
 * to RateLaterClickListener. Both handlers end by exiting the game.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;

class RateDialogRunnable implements Runnable {
    final PlayerScreen screen;

    RateDialogRunnable(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        Dialog dialog = new Dialog(screen.activity);
        dialog.setContentView(R.layout.new_msg_box);
        // A ColorDrawable of color 0 is fully transparent, so the layout's own background shows
        // instead of the default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back cancels the dialog, and with no cancel listener set here that path only closes it,
        // unlike the Later button, which also exits.
        dialog.setCancelable(true);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        content.setText("Plz help DevSample rate,comment,G+ and share this app"
                + " to your friends if you like my 3D Player.Your help will"
                + " contribute greatly to the development of this applications"
                + " on future!Thanks so much!");
        TextView title = (TextView) dialog.findViewById(R.id.box_title);
        title.setText("Help DevSample :)");
        Button btnOk = (Button) dialog.findViewById(R.id.box_btn_ok);
        btnOk.setOnClickListener(new RateOkClickListener(this));
        Button btnCancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
        btnCancel.setText("Later");
        btnCancel.setOnClickListener(new RateLaterClickListener(this, dialog));

        dialog.show();
    }
}
