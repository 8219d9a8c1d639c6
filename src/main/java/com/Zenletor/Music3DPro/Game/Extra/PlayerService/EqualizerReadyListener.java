/*
 * Completion listener that SetupEqualizerAction installs on a MusicPlayer. When a track ends, it
 * reaches the Player's queue through the parent action. It then restarts the current song if
 * repeatMode is on, or sets the queue's next track otherwise.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.h6ah4i.android.media.IBasicMediaPlayer;

class EqualizerReadyListener implements IBasicMediaPlayer.OnCompletionListener {
    final SetupEqualizerAction parent;
    final MusicPlayer player;

    EqualizerReadyListener(SetupEqualizerAction parent, MusicPlayer player)
    {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onCompletion(IBasicMediaPlayer mediaPlayer) {
        // Replay the current song when repeating, otherwise take the playlist's next one
        if ((parent.player.playlistProvider.queue).repeatMode)
            player.setSong(player.getCurrentSong());
        else
            player.setSong((parent.player.playlistProvider.queue).next());
    }
}
