/*
 * Ok button of the help dialog: it cancels the dialog first, then opens the help page through the
 * screen's LinkOpener, reached via the parent listener.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class HelpOkListener implements android.view.View.OnClickListener {
	final HelpClickListener parent;
	final Dialog reminder;

	HelpOkListener(HelpClickListener parent, Dialog reminder) {
		this.parent = parent;
		this.reminder = reminder;
	}

    @Override
    public void onClick(View v) {
        reminder.cancel();
        parent.screen.linkOpener.open("http://www.app-vendor.example/?p=27");
    }
}
