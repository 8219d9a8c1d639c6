/*
 * Forwards each search text change to filterTracks on the songs fragment's adapter.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the songs list as the search text changes.
 */
class SongsSearchWatcher extends SearchWatcher {
    final SongsListFragment fragment;

    SongsSearchWatcher(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void filter(String text) {
        // The adapter is read from the fragment on every call, so it must be set before typing
        // starts.
        fragment.adapter.filterTracks(text);
    }
}
