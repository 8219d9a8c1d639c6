/*
 * Click listener for the previous button; it sends a PreviousButtonAction to the player's
 * dispatcher, which performs it with the music player.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class PreviousButtonListener implements View.OnClickListener {
    final PlayerScreen screen;

    PreviousButtonListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.player.actionDispatcher.perform(new PreviousButtonAction(this));
    }
}
