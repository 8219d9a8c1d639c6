/*
 * Wires the player screen to the music player: run with the player, it installs the start, stop
 * and change listeners and the seek bar listener, each given this action to reach the screen.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class PlayerBindingAction implements PlayerAction {
    final PlayerScreen screen;

    PlayerBindingAction(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.setStartListener(new TrackInfoUpdater(this, player));
        player.setStopListener(new PlayButtonUpdater(this, player));
        player.setChangeListener(new ProgressUpdater(this, player));
        screen.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, player));
    }
}
