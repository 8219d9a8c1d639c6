/*
 * Maps a tap on a song row to fragment.playSong, indexing the list given at construction by row
 * position, so it must match the adapter's row order.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import java.util.List;

class SongClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List<Track> songs;

	SongClickListener(NewListActivity.PageFragment fragment, List<Track> list) {
		this.fragment = fragment;
		songs = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.playSong((Track) songs.get(position));
	}
}
