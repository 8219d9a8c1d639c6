/*
 * Receives a row's settings-button click and posts, with zero delay on the player's handler, a
 * runnable that selects the track and opens the sub list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SubListTrackActionListener implements TrackActionListener {
    final SongsSubList list;

    SubListTrackActionListener(SongsSubList songsSubList) {
        this.list = songsSubList;
    }

    @Override
    public void onTrackAction(Track track) {
        this.list.play.handler.postDelayed(new SubListTrackActionRunnable(this, track), 0);
    }
}
