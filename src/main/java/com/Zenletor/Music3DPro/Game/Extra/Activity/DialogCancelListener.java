/*
 * Button handler that cancels the given dialog when clicked; it keeps a fragment reference, but
 * onClick uses only the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final NewListActivity.PageFragment fragment;
	final Dialog dialog;

	DialogCancelListener(NewListActivity.PageFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
	}
}
