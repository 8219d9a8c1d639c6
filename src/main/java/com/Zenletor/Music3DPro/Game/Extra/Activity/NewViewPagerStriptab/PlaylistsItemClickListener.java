/*
 * Handles a tap on a playlist row by fetching the ArtistEntry at that position and asking the
 * fragment to show its songs through openPlaylistSongs.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class PlaylistsItemClickListener implements AdapterView.OnItemClickListener {

    final List playlists;
    final PlaylistsListFragment fragment;

    PlaylistsItemClickListener(PlaylistsListFragment fragment, List list) {
        this.fragment = fragment;
        playlists = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The tapped position is read against the list passed in at construction, which must stay
        // in step with the rows displayed.
        ArtistEntry artistentry = (ArtistEntry) playlists.get(i);
        fragment.openPlaylistSongs(artistentry);
    }
}
