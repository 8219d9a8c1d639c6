/*
 * A Runnable that shows the purchase box again, reaching it through a chain of owner fields that
 * starts at the load callback.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class VisualizationLoadedRunnable implements Runnable {

    final VisualizationLoadCallback owner;

    VisualizationLoadedRunnable(VisualizationLoadCallback owner) {
		    this.owner = owner;
	    }

    @Override
    public void run() {
        // Undoes the hide made by VisualizationItemClickListener once the preset has loaded.
        owner.owner.owner.owner.purchaseBox.setVisibility(View.VISIBLE);
    }

}
