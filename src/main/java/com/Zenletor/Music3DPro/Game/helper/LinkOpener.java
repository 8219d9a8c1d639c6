/*
 * Launches a view intent for a URL from the game activity and handles the case where no app can
 * open it.
 */
package com.Zenletor.Music3DPro.Game.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;

/**
 * Opens links from the player screen in a browser.
 */
public class LinkOpener {
    final AndroidGame game;

    public LinkOpener(AndroidGame game) {
        this.game = game;
    }

    public void open(String url) {
        try {
            // ACTION_VIEW lets the system choose the app that handles the URL's scheme.
            game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, a short toast is shown instead of a crash.
            game.showToast("Could not open the link, please install a browser!", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Opens the link that the house ad downloaded; with none (offline) nothing is shown.
     */
    public void openIfPresent(String link) {
        if (link != null && link.length() > 0)
            open(link);
    }
}
