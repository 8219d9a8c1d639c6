package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;

/**
 * Posted by startPlayback when the playlist load throws; logs an analytics error event and shows
 * the user a message.
 */
class NoMusicErrorRunnable implements Runnable {
    final LoadingScreen screen;

    NoMusicErrorRunnable(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.getPlayer().getTracker().a(new com.google.android.gms.analytics.j().a("Error").b(
                "Device doesn't have any tracks in device /music/ folder!").c("Device doesn't have any tracks in device /music/ folder!").a());
        // Post message
        Player.getInstance().postMessage("Your device doesn't have any tracks in device /music/ folder!" +
                " Please copy your tracks into it! Or use Online Music Player to listen music online.");

    }
}
