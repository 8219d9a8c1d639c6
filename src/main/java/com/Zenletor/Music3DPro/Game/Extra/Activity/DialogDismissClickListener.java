package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click. It calls cancel, so any cancel listener on the dialog also
 * runs.
 */
class DialogDismissClickListener implements View.OnClickListener {
	final SongsSubList list;
	final Dialog dialog;

	DialogDismissClickListener(SongsSubList outer, Dialog dialog) {
		list = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
