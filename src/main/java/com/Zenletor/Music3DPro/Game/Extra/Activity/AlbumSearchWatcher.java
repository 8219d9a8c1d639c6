/*
 * Connects the album list adapter to a search box: each text change from SearchWatcher goes to
 * filterAlbums with the full current text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the albums page as the search text changes.
 */
class AlbumSearchWatcher extends SearchWatcher {
	final AlbumListAdapter adapter;

	AlbumSearchWatcher(NewListActivity.PageFragment page, AlbumListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filterAlbums(text);
	}
}
