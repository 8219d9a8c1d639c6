package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Queues the Player's currentTrack onto the given player. The track is read when perform runs, not
 * at construction.
 */
class AddToQueueAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;
    AddToQueueAction(AudioPlayerBroadcastReceiver receiver, Player player){
        this.receiver = receiver;
        this.player = player;
    }
    @Override
    public void perform(MusicPlayer musicPlayer) {
        musicPlayer.enqueueSong(player.currentTrack);
    }
}
