/*
 * Switches to album art: lets the screen turn off, hides the GL view and shows the album art. It
 * touches views, so it must run on the UI thread.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.view.View;
import android.view.WindowManager;

class ShowAlbumArt implements Runnable {

    final AndroidGame game;

    ShowAlbumArt(AndroidGame game){
        this.game = game;
    }

    public void run() {
        game.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        game.glView.setVisibility(View.INVISIBLE);
        game.albumArt.setVisibility(View.VISIBLE);
    }
}
