/*
 * Reacts to a tap on one row's settings icon by passing that row's playlist to the adapter's
 * select listener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

class PlaylistItemClickListener implements android.view.View.OnClickListener {

    final ArtistEntry playlist;
    final PlaylistAdapter adapter;

    PlaylistItemClickListener(PlaylistAdapter playlistadapter, ArtistEntry artistentry) {
        adapter = playlistadapter;
        playlist = artistentry;
    }

    public void onClick(View view) {
        // selectListener stays null until setOnPlaylistSelectListener is called, and taps before
        // that are ignored.
        if (adapter.selectListener != null) {
            adapter.selectListener.onPlaylistSelected(playlist);
        }
    }
}
