/*
 * Click listener for the player screen that brings the header back with showHeader on any tap.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class ScreenTapListener implements View.OnClickListener {
    final PlayerScreen screen;

    ScreenTapListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.showHeader();
    }
}
