/*
 * Connects the artist list adapter to a search box: each text change from SearchWatcher goes to
 * filterArtists with the full text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the artists page as the search text changes.
 */
class ArtistSearchWatcher extends SearchWatcher {
	final ArtistListAdapter adapter;

	ArtistSearchWatcher(NewListActivity.PageFragment page, ArtistListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filterArtists(text);
	}
}
