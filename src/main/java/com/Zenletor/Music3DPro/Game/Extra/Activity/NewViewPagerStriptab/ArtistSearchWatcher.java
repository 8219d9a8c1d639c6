/*
 * Forwards each search text change to the adapter of the artists fragment.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the artists list as the search text changes.
 */
class ArtistSearchWatcher extends SearchWatcher {
    final ArtistsListFragment fragment;

    ArtistSearchWatcher(ArtistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void filter(String text) {
        // The adapter is read from the fragment on every call, so a replaced adapter is picked up;
        // it must be set before typing starts.
        fragment.adapter.filter(text);
    }
}
