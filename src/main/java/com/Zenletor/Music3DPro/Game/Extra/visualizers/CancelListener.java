/*
 * Click handler that only cancels the given dialog; onClick never reads the stored task.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import android.app.Dialog;
import android.view.View;

 class CancelListener implements View.OnClickListener
{
	 
	final PurchaseDialogTask task;
	final Dialog dialog;

	CancelListener(PurchaseDialogTask task,Dialog dialog)
	{
		this.task = task;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.cancel();
	}
}
