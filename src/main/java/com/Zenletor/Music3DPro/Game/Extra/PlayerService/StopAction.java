package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Command that stops playback on the given player.
 */
class StopAction  implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    StopAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.stop();
    }
}
