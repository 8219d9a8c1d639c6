/*
 * Ad callback that, on close, copies the current visualizer mode's cover path onto the screen,
 * then shows the purchase box via runOnUiThread.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class RevealViewTask extends AdCallback {
    final PlayerScreen screen;

    RevealViewTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClosed() {
        screen.coverPath = screen.player.visualizer.getCurrent().coverPath;
        screen.game.runOnUiThread(new ShowViewRunnable(this));
    }
}
