/*
 * Forwards each search text change to the folders fragment's adapter, which filters by name.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the folders list as the search text changes.
 */
class FolderSearchWatcher extends SearchWatcher {
    final FoldersListFragment fragment;

    FolderSearchWatcher(FoldersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void filter(String text) {
        // The adapter is read from the fragment on every call, so it must exist before the first
        // keystroke.
        fragment.adapter.filterByName(text);
    }
}
