package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Filters the folders page as the search text changes.
 */
class FolderSearchWatcher extends SearchWatcher {
	final FolderListAdapter adapter;

	FolderSearchWatcher(NewListActivity.PageFragment page, FolderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void filter(String text) {
		adapter.filterFolders(text);
	}
}
