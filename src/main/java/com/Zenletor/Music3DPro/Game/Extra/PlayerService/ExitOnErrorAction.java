package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Ignores the player passed to perform and shuts down the game held by the Player given at
 * construction.
 */
class ExitOnErrorAction implements PlayerAction {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;

    ExitOnErrorAction(AudioPlayerBroadcastReceiver receiver, Player player){
        this.receiver = receiver;
        this.player = player;
    }

    @Override
    public void perform(MusicPlayer predecendor) {
        try {
            player.game.exitGame();
        }catch (Exception e){
            // Kill the process if the game cannot shut down by itself
            System.exit(0);
        }
    }

}
