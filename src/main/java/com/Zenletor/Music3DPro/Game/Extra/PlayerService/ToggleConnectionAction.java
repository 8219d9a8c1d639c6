package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Command that logs a marker line, then asks the given player to connect.
 */
class ToggleConnectionAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    ToggleConnectionAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        System.out.println("toggle_connected");
        player.connect();
    }
}
