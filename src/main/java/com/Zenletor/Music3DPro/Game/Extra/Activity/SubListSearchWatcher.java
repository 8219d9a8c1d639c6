/*
 * Passes each search text change to filterSongs on the sub list's song adapter.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the sub list as the search text changes.
 */
class SubListSearchWatcher extends SearchWatcher {
	final SongsSubList list;

	SubListSearchWatcher(SongsSubList list) {
		this.list = list;
	}

	@Override
	protected void filter(String text) {
		list.songAdapter.filterSongs(text);
	}
}
