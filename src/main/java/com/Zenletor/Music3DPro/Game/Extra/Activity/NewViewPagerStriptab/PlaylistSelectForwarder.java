/*
 * Receives a playlist picked from a row's settings icon and posts a PlaylistSelectRunnable to the
 * player's handler, so the context menu opens on a later turn of the handler's queue instead of
 * inside the click.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

class PlaylistSelectForwarder implements PlaylistSelectListener {

    final PlaylistsListFragment fragment;

    PlaylistSelectForwarder(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    public void onPlaylistSelected(ArtistEntry artistentry) {
        fragment.player.handler.postDelayed(new PlaylistSelectRunnable(this, artistentry), 0L);
    }
}
