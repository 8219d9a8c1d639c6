/*
 * Forwards each search text change to the adapter of the genres fragment.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the genres list as the search text changes.
 */
class GenreSearchWatcher extends SearchWatcher {
    final GenresListFragment fragment;

    GenreSearchWatcher(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void filter(String text) {
        // The adapter is read from the fragment on every call, so a replaced adapter is picked up;
        // it must be set before typing starts.
        fragment.adapter.filter(text);
    }
}
