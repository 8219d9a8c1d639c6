/*
 * Ad callback that, when closed, hands a HomeAdLoader built on this task to the game's
 * runOnUiThread, so the loader runs on the UI thread.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class GameUiTask extends AdCallback {
    final PlayerScreen screen;
    final AndroidGame game;

    GameUiTask(PlayerScreen screen, AndroidGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void onClosed() {
        game.runOnUiThread(new HomeAdLoader(this));
    }
}
