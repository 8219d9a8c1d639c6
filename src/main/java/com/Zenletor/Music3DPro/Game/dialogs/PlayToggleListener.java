/*
 * Click listener for the play/pause button that queues a PlayToggleAction on the player's action
 * dispatcher rather than touching playback directly.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class PlayToggleListener implements View.OnClickListener {
    final PlayerScreen screen;

    PlayToggleListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.player.actionDispatcher.perform(new PlayToggleAction(this));
    }
}
