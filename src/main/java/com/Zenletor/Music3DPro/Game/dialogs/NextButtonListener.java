/*
 * Click listener for the next button; it hands a NextButtonAction to the player's action
 * dispatcher instead of changing songs itself.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class NextButtonListener implements View.OnClickListener {
    final PlayerScreen screen;

    NextButtonListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.player.actionDispatcher.perform(new NextButtonAction(this));
    }
}
