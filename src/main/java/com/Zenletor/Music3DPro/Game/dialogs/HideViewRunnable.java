/*
 * Makes the player screen's purchase box invisible; View.INVISIBLE keeps its layout space, unlike
 * GONE.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class HideViewRunnable implements Runnable {
    final PlayerScreen screen;

    HideViewRunnable(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.purchaseBox.setVisibility(View.INVISIBLE);
    }
}
