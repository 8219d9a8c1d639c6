/*
 * A PlayerAction that prints a marker line to standard output, then toggles playback on the
 * service passed to perform.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Command that logs a marker line, then asks the given player to connect.
 */
class TogglePlaybackAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    TogglePlaybackAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        System.out.println("toggle_connected");
        player.togglePlayback();
    }
}
