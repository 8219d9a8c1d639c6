/*
 * Builds and shows a fresh help dialog from the new_msg_box layout on each click of the help
 * button, filling in its title, message and two buttons. The ok button, relabelled to invite a
 * post, is handled by HelpOkListener, which closes the dialog and opens a help page through the
 * screen's LinkOpener. The cancel button is handled by HelpCancelListener, which only closes it.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;

class HelpClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	HelpClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        final Dialog reminder = new Dialog(screen.activity);
        reminder.setContentView(R.layout.new_msg_box);
        // A transparent window background lets only the layout's own drawing show;
        // setCancelable(true) also lets back or an outside tap dismiss it.
        reminder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        reminder.setCancelable(true);
        String info = "Plz close all other music apps before using this app,bz it will cause the effects can't work nomarlly!If all effects are off or 3D effect does'nt work,let's exit the app and clear RAM then reopen app,all effects will work normally :) Or restart device if the effect still can't back!";
        ((TextView) reminder.findViewById(R.id.content)).setText(info);

        ((TextView) reminder.findViewById(R.id.box_title)).setText("Help");

        Button okButton = (Button) reminder.findViewById(R.id.box_btn_ok);
        okButton.setText("Go post");

        okButton.setOnClickListener(new HelpOkListener(this, reminder));

        Button cancelButton = (Button) reminder.findViewById(R.id.box_btn_cancel);
        cancelButton.setText("Cancel");

        cancelButton.setOnClickListener(new HelpCancelListener(this, reminder));
        reminder.show();
    }
}
