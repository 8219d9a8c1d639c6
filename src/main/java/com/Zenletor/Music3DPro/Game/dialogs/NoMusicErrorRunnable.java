/*
 * Reports that no tracks were found: it sends an "Error" event to the player's analytics tracker,
 * then posts a message through the Player singleton asking the user to copy tracks into the music
 * folder or use the online player.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;

class NoMusicErrorRunnable implements Runnable {
    final LoadingScreen screen;

    NoMusicErrorRunnable(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.getPlayer().getTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Error").setAction(
                "Device doesn't have any tracks in device /music/ folder!").setLabel("Device doesn't have any tracks in device /music/ folder!").build());
        // Post message
        Player.getInstance().postMessage("Your device doesn't have any tracks in device /music/ folder!" +
                " Please copy your tracks into it! Or use Online Music Player to listen music online.");

    }
}
