/*
 * Command that moves the MusicPlayer back with previous, the same call that RewindAction makes.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class PreviousTrackAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    PreviousTrackAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.previous();
    }
}
