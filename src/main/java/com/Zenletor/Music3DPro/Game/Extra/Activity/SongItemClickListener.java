package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * Hands the Track in the tapped row to SongsSubList.playAndFinish.
 */
class SongItemClickListener implements AdapterView.OnItemClickListener {
	final SongsSubList list;

	SongItemClickListener(SongsSubList outer) { list = outer; }

	@Override
	public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
		// The row position indexes list.songs, so that list must match the order of the rows
		// shown.
		list.playAndFinish((Track)list.songs.get(position));
	}
}
