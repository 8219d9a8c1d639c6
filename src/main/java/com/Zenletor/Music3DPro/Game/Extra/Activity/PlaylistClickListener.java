/*
 * Maps a tap on a playlist row to fragment.openPlaylist, indexing the list given at construction
 * by row position, so that list must stay in the same order as the displayed rows.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class PlaylistClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List<ArtistEntry> playlists;

	PlaylistClickListener(NewListActivity.PageFragment fragment, List<ArtistEntry> list) {
		this.fragment = fragment;
		playlists = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openPlaylist((ArtistEntry) playlists.get(position));
	}
}
