/*
 * Command that starts playback on the given MusicPlayer and ignores the boolean that play returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class PlayAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;

    PlayAction(AudioPlayerBroadcastReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.play();
    }
}
