/*
 * Starts the remove-ads purchase when billing is ready and logs an analytics event for either
 * outcome; when not ready, only the event is sent.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	PurchaseClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        if (screen.player.isReady()) {
            screen.player.getBilling().purchase(screen.activity, "com.example.musicplayer3d.product.removeads");
            // Analytics exceptions are caught and ignored, so they cannot interrupt the purchase
            // flow already launched.
            try {
                screen.game.getPlayer().getTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Purchasing")
                        .setAction("Ready to purchase!").setLabel("Ready to purchase!").build());
            } catch (Exception e) {

            }
        } else {
            try {
                screen.game.getPlayer().getTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Purchasing")
                        .setAction("Not ready to purchase!").setLabel("Not ready to purchase!").build());
            } catch (Exception e) {

            }
        }
    }
}
