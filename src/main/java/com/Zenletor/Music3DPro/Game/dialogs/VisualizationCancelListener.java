/*
 * Runs whenever the visualization dialog is cancelled, including after an item is chosen. It hides
 * the ad banner while the player's overlay flag is set.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.DialogInterface;

class VisualizationCancelListener implements DialogInterface.OnCancelListener {

    final VisualizationDialogClickListener owner;

    VisualizationCancelListener(VisualizationDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (owner.owner.player.overlayEnabled) {
            owner.owner.game.getAds().hideBanner();
        }
    }

}
