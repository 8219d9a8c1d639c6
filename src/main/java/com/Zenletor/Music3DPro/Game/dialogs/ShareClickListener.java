/*
 * Shares the store link as plain text through a chooser, then logs a Share analytics event
 * labelled with the elapsed time. Tracker exceptions are swallowed, so the share still goes ahead.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	ShareClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        screen.shareText("https://play.google.com/store/apps/details?id=com.example.musicplayer3d");
        try {
            screen.player.getTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Action").setAction("Share")
                    .setLabel(screen.player.getElapsedTime()).build());
        } catch (Exception e) {

        }
    }
}
