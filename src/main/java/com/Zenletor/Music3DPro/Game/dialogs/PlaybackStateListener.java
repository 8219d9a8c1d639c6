/*
 * Player action tied to a PlayerScreen; when performed, it only queries isPlaying on the player
 * passed in.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class PlaybackStateListener implements PlayerAction {
    final PlayerScreen screen;

    PlaybackStateListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(MusicPlayer player) {
        if (player.isPlaying()) {
        }
    }

}
