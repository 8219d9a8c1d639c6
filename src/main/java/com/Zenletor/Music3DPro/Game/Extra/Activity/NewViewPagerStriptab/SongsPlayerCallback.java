/*
 * Receives a track action and posts a SongsPlayerCallbackRunnable with zero delay on the player's
 * handler, so the menu opens after this call returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsPlayerCallback implements TrackActionListener {
    final SongsSubList songsList;

    SongsPlayerCallback(SongsSubList songsSubList) {
        this.songsList = songsSubList;
    }

    @Override
    public void onTrackAction(com.Zenletor.Music3DPro.Game.Extra.media.Track track) {
        this.songsList.play.handler.postDelayed(new SongsPlayerCallbackRunnable(this, track), 0L);
    }
}
