package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.h6ah4i.android.media.IBasicMediaPlayer;

/**
 * Registered on the media player in onCreate(). It runs after loadSong() and finishes the track
 * change.
 */
class PlayerPreparedListener implements IBasicMediaPlayer.OnPreparedListener {
    final ProPlayerService service;

    PlayerPreparedListener(ProPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(IBasicMediaPlayer mediaPlayer) {
        // start playing as soon as the new song is loaded into memory
        final Player app = service.player;
        service.player.currentTrack = service.currentSong;

        if (app.game != null) {
            // The playlist index is computed only when a game is attached.
            final int currentIndex = app.playlistProvider.queue.indexOf(service.currentSong);
            service.player.setCurrentTrack(currentIndex);
            service.player.game.reset();
        }

        if (service.player.getStatusListener() != null) {
            service.player.getStatusListener().onServiceReady(service);
        }
        service.player.updateWidget(true);

        // add to history
        service.player.playlistProvider.queue.addToHistory(service.currentSong);
        // hasSong is set and playing cleared before play(), so startPlayback() sees a prepared,
        // stopped track and starts it.
        service.hasSong = true;
        service.playing = false;
        // reverb preset
        service.getMediaPlayer().attachAuxEffect(service.effects.getReverbEffectId());
        service.play();

        // notify the clients about the new song
        service.notifySongChanged(service.currentSong, false);
    }
}
