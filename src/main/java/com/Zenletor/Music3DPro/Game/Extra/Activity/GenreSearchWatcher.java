/*
 * Connects the genres CategoryAdapter to a search box: each text change from SearchWatcher goes to
 * its filter with the full text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the genres page as the search text changes.
 */
class GenreSearchWatcher extends SearchWatcher {
	final CategoryAdapter adapter;

	GenreSearchWatcher(NewListActivity.PageFragment page, CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filter(text);
	}
}
