/*
 * Command that pauses the MusicPlayer it is performed on and discards the boolean that pause
 * returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class PauseAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    PauseAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.pause();
    }
}
