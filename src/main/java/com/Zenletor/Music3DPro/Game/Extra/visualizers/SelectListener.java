/*
 * Handles "Test first!" the way VisualizerMenu.select does without a dialog. It installs entry idx
 * as the world's visualizer, calls onSelect only for enabled entries, moves to the paused loading
 * screen, and closes the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import android.app.Dialog;
import android.view.View;

 class SelectListener implements View.OnClickListener
{
	final PurchaseDialogTask task;
	final Dialog dialog;

	SelectListener(PurchaseDialogTask task,Dialog dialog)
	{
		this.task = task;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		task.game.getWorld().selectedVisualizer = ((VisualizerItem) task.menu.getVisualizers().get(task.idx)).visualizer;
		if(((VisualizerItem) task.menu.getVisualizers().get(task.idx)).enabled)
		{
			((VisualizerItem) task.menu.getVisualizers().get(task.idx)).visualizer.onSelect();
		}
		task.game.setScreen(task.game.getWorld().loadingScreen);
		task.game.getWorld().loadingScreen.pause();
		dialog.cancel();
	}
}
