/*
 * Switches back to the game: keeps the screen on, hides the album art and shows the GL view. It
 * touches views, so it must run on the UI thread.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.view.View;
import android.view.WindowManager;

class ShowGameView implements Runnable {

    final AndroidGame game;

    ShowGameView(AndroidGame game){
        this.game = game;
    }

    public void run() {
        game.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        game.albumArt.setVisibility(View.INVISIBLE);
        game.glView.setVisibility(View.VISIBLE);
    }
}
