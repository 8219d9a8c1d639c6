/*
 * Receives a row's settings-button click and posts, with zero delay on the player's handler, a
 * runnable that selects the track and opens the context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SongsTrackActionListener implements TrackActionListener {
    final SongsListFragment fragment;

    SongsTrackActionListener(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrackAction(Track track) {
        fragment.player.handler.postDelayed(new SongsTrackActionRunnable(this, track), 0);
    }
}
