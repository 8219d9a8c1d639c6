/*
 * Each change of the search text calls the adapter's filterAlbums, which keeps the playlists whose
 * names contain that text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the playlists page, by playlist name as the search text changes.
 */
class PlaylistSearchWatcher extends SearchWatcher {
	final PlaylistListAdapter adapter;

	PlaylistSearchWatcher(NewListActivity.PageFragment page, PlaylistListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filterAlbums(text);
	}
}
