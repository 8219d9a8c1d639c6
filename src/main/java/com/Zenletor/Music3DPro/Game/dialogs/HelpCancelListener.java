/*
 * Cancel button of the help dialog: it only cancels the dialog, and the parent reference is kept
 * but not read here.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class HelpCancelListener implements android.view.View.OnClickListener {
	final HelpClickListener parent;
	final Dialog reminder;

	HelpCancelListener(HelpClickListener parent, Dialog reminder) {
		this.parent = parent;
		this.reminder = reminder;
	}

    @Override
    public void onClick(View v) {
        reminder.cancel();
    }
}
