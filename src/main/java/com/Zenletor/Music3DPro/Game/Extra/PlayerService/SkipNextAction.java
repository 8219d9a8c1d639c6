/*
 * Command that advances the MusicPlayer with next, the same call that NextTrackAction makes.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class SkipNextAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    SkipNextAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.next();
    }
}
