/*
 * Player action that passes the track captured at construction to the given player's enqueueSong.
 * The fragment is stored with it, but perform reads only the track and the player argument.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SongsEnqueueCallback implements PlayerAction {
    final SongsListFragment fragment;
    final Track track;

    SongsEnqueueCallback(SongsListFragment fragment, Track track) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public void perform(MusicPlayer player) {
        player.enqueueSong(this.track);
    }
}
