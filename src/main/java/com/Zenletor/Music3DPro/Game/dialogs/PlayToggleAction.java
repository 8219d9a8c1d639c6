/*
 * Action the player dispatcher runs for a play/pause click; it calls togglePlayback on the music
 * player passed to perform.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class PlayToggleAction implements PlayerAction {
    final PlayToggleListener parent;

    PlayToggleAction(PlayToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.togglePlayback();
    }
}
