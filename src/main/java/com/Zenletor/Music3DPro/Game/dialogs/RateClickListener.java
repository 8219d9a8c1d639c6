package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

/**
 * Opens the store page, then logs the rating action.
 */
class RateClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	RateClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        screen.openMarket();
        // Analytics failures do not affect opening the store.
        try {
            screen.player.getTracker().a(new com.google.android.gms.analytics.j().a("Action").b("Rate")
                    .c(screen.player.getElapsedTime()).a());
        } catch (Exception e) {

        }
    }
}
