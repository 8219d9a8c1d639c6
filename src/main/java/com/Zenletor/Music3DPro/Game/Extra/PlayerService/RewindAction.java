/*
 * Command that calls previous on the MusicPlayer, the same step back that PreviousTrackAction
 * performs.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class RewindAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    RewindAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.previous();
    }
}
