package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.h6ah4i.android.media.a_2;
import com.h6ah4i.android.media.c_2;

/**
 * Reads the playlist through the Player of the owning SetupEqualizerAction, so that chain must be
 * non-null when it fires.
 */
class EqualizerReadyListener implements c_2 {
    final SetupEqualizerAction parent;
    final MusicPlayer player;

    EqualizerReadyListener(SetupEqualizerAction parent, MusicPlayer player)
    {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void a(a_2 pThis) {
        // Replay the current song when repeating, otherwise take the playlist's next one
        if ((parent.player.playlistProvider.queue).repeatMode)
            player.setSong(player.getCurrentSong());
        else
            player.setSong((parent.player.playlistProvider.queue).next());
    }
}
