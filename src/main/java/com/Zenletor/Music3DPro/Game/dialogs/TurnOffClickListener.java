/*
 * Handles the turn-off button by first hiding the screen header. It then either posts the help
 * dialog to the UI thread when adShown is false or exits the game directly. Finally it logs a
 * turn-off analytics event with the track name and ignores any error from that.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class TurnOffClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    TurnOffClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hideHeader();

        if (!owner. adShown) {
            owner.game.runOnUiThread(new HelpDialogRunnable(this));
        } else {
            owner.game.exitGame();
        }
        try {
            // Log
            owner.player.getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Action")
                    .setAction("Turn Off")
                    .setLabel(owner.player.getTrackName())
                    .build());
        }catch(Exception e){};
    }

}
