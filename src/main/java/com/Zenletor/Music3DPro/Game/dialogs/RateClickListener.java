/*
 * Opens the store listing via openMarket, then logs a Rate analytics event labelled with the
 * player's elapsed time, swallowing any tracker exception.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class RateClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	RateClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        screen.openMarket();
        try {
            screen.player.getTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Action").setAction("Rate")
                    .setLabel(screen.player.getElapsedTime()).build());
        } catch (Exception e) {

        }
    }
}
