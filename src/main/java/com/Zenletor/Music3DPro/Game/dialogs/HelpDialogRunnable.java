/*
 * Builds and shows the help request dialog that appears on turn-off while the screen's adShown
 * flag is false. TurnOffClickListener posts it to the UI thread, and it reuses the message box
 * layout with a transparent window background. The OK button goes to HelpOkClickListener, which
 * opens the store page and exits. The cancel button is relabelled to exit and goes to
 * HelpCancelClickListener.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;

class HelpDialogRunnable implements Runnable {

    final TurnOffClickListener owner;

    HelpDialogRunnable(TurnOffClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final Dialog dialog  = new Dialog(owner.owner.activity);
        dialog.setContentView(R.layout.new_msg_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);

        //set up text
        TextView text = (TextView) dialog.findViewById(R.id.content);

        text.setText("Plz help Nova rate,comment,G+ and share this app to your friends if you like my 3D Player." +
                "Your help will contribute greatly to the development of this applications on future!Thanks so much!");

        text = (TextView) dialog.findViewById(R.id.box_title);
        text.setText("Help Nova :)");
        Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
        ok.setOnClickListener(new HelpOkClickListener(this, dialog));
        Button cancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
        cancel.setText("Exit now!");
        cancel.setOnClickListener(new HelpCancelClickListener(this, dialog));
        dialog.show();
    }

}
