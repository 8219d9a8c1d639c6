package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Toggles playback on the given player
 *
 */
class ResumeOnConnect implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    ResumeOnConnect(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        // Delegates to togglePlaybackQuietly(), which toggles between playing and paused.
        player.togglePlaybackQuietly();
    }
}
