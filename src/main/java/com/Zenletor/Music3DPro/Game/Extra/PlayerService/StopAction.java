package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Command for the stop key: toggles playback, keeping the notification when it stops.
 */
class StopAction  implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    StopAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.togglePlaybackQuietly();
    }
}
