/*
 * Applies a visualization picked in the chooser. It hides the purchase box, then selects and saves
 * position i and registers a callback for when loading finishes. It then logs the choice, hides
 * the banner when the overlay flag is set, and cancels the dialog.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;

class VisualizationItemClickListener implements AdapterView.OnItemClickListener {

    final VisualizationDialogClickListener owner;
    final Dialog dialog;

    VisualizationItemClickListener(VisualizationDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        owner.owner.purchaseBox.setVisibility(View.INVISIBLE);
        owner.owner.player.visualizer.select(owner.owner.game, i, true);
        owner.owner.player.visualizer.saveSelection();
        // show the box again once the new preset has been loaded
        owner.owner.player.visualizer.getCurrent().callbacks.add(new VisualizationLoadCallback(this));
        // The name is read through getCurrent after select, so it reports the newly chosen
        // visualizer.
        try {
            // Log
            owner.owner.player.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Visualization Preset")
                    .setAction("Visualization: " + owner.owner.player.visualizer.getCurrent().name)
                    .setLabel(owner.owner.player.visualizer.getCurrent().name)
                    .build());
        }catch(Exception e){};
        if (owner.owner.player.overlayEnabled) {
            owner.owner.game.getAds().hideBanner();
        }
        // cancel also fires VisualizationCancelListener, so the banner hide can run a second time.
        dialog.cancel();
    }

}
