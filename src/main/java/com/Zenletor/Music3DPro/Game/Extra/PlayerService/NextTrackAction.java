/*
 * Command that advances whichever MusicPlayer it is performed on to the next track.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class NextTrackAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    NextTrackAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.next();
    }
}
