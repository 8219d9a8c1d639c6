/*
 * Builds and shows the review request dialog from the new_msg_box layout, with the same texts as
 * the rate dialog. Unlike that dialog, it installs a cancel listener, so Back and the Later button
 * both reach exitApp through ReviewCancelListener. OK goes to ReviewOkClickListener.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;

class ReviewDialogRunnable implements Runnable {
    final PlayerScreen screen;

    ReviewDialogRunnable(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        Dialog dialog = new Dialog(screen.activity);
        dialog.setContentView(R.layout.new_msg_box);
        // Color 0 gives a transparent window background, leaving only the layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        // Set before show; the Later button only calls cancel and relies on this listener to exit
        // the app.
        dialog.setOnCancelListener(new ReviewCancelListener(this));
        TextView content = (TextView) dialog.findViewById(R.id.content);
        content.setText("Plz help DevSample rate,comment,G+ and share this app"
                + " to your friends if you like my 3D Player.Your help will"
                + " contribute greatly to the development of this applications"
                + " on future!Thanks so much!");
        TextView title = (TextView) dialog.findViewById(R.id.box_title);
        title.setText("Help DevSample :)");
        Button btnOk = (Button) dialog.findViewById(R.id.box_btn_ok);
        btnOk.setOnClickListener(new ReviewOkClickListener(this));
        Button btnCancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
        btnCancel.setText("Later");
        btnCancel
                .setOnClickListener(new ReviewLaterClickListener(this, dialog));

        dialog.show();
    }
}
