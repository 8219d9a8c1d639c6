/*
 * Command that calls next on the MusicPlayer, behaving the same as NextTrackAction and
 * SkipNextAction.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class NextTrackFallbackAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    NextTrackFallbackAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.next();
    }
}
