/*
 * Connects the song list adapter to a search box: each text change from SearchWatcher goes to
 * filterSongs with the full text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the songs page as the search text changes.
 */
class SongSearchWatcher extends SearchWatcher {
	final SongListAdapter adapter;

	SongSearchWatcher(NewListActivity.PageFragment page, SongListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filterSongs(text);
	}
}
