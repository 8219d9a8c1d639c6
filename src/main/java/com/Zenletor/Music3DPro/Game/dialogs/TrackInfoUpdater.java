/*
 * Start listener installed by PlayerBindingAction; when called, it shows the current song's title,
 * artist and total mm:ss time and sets the seek bar's maximum to the duration in milliseconds.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class TrackInfoUpdater extends AdCallback {
    final PlayerBindingAction parent;
    final MusicPlayer player;

    TrackInfoUpdater(PlayerBindingAction parent, MusicPlayer player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onClosed() {
        Track current = player.getCurrentSong();

        // With no current song, the earlier texts and seek bar range stay as they were.
        if (current != null) {
            // Concatenation turns a null title or artist into the text "null".
            parent.screen.titleText.setText("" + current.title);
            parent.screen.artistText.setText("" + current.artist);

            // A duration of 61000 ms is 61 s, shown as "01:01".
            int seconds = player.getCurrentSong().duration / 1000;
            String timeString = "" + (seconds / 60) / 10
                    + (seconds / 60) % 10 + ":"
                    + (seconds % 60) / 10 + (seconds % 60) % 10;
            parent.screen.totalTimeText.setText(timeString);
            parent.screen.seekBar.setMax(player.getCurrentSong().duration);
        }
    }
}
