/*
 * Closes the reminder dialog opened from the visualization listener, first hiding the ad banner
 * when the player's autoPlay flag is set.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
	final VisualizationDialogClickListener parent;
	final Dialog reminder;

	ExitDialogClickListener(VisualizationDialogClickListener parent, Dialog reminder) {
		this.parent = parent;
		this.reminder = reminder;
	}

	@Override
	public void onClick(View v) {
		if (parent.owner.player.autoPlay) {
			parent.owner.game.getAds().hideBanner();
		}
		reminder.cancel();
	}
}
