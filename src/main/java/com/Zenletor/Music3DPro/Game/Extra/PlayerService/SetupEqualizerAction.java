/*
 * Command that applies the Player's equalizer settings to a MusicPlayer, then installs a
 * completion listener that repeats or advances through the queue.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class SetupEqualizerAction implements PlayerAction {
    final Player player;

    SetupEqualizerAction(Player player){
        this.player = player;
    }

    @Override
    public void perform(MusicPlayer predecendor) {
        player.applyEqualizerSettings(predecendor);
        predecendor.setCompletionListener(new EqualizerReadyListener(this, predecendor));
    }
}
