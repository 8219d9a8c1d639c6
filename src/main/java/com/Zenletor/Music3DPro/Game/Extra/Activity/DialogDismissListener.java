/*
 * Button handler that cancels, not dismisses, the given dialog on click, so any cancel listener on
 * it also runs.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final NewListActivity.PageFragment fragment;
	final Dialog dialog;

	DialogDismissListener(NewListActivity.PageFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
	}
}
