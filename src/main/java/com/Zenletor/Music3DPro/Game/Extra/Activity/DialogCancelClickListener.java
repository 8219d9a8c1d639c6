package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog with cancel, which also runs any cancel listener the dialog has.
 */
class DialogCancelClickListener implements View.OnClickListener {
	final SongsSubList list;
	final Dialog dialog;

	DialogCancelClickListener(SongsSubList outer, Dialog dialog) {
		list = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
