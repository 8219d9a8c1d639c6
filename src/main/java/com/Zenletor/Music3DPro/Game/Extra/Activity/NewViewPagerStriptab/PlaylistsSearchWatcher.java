/*
 * Forwards each search text change to the adapter of the playlists fragment.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the playlists list as the search text changes.
 */
class PlaylistsSearchWatcher extends SearchWatcher {
    final PlaylistsListFragment fragment;

    PlaylistsSearchWatcher(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void filter(String text) {
        // The adapter is read from the fragment on every call, so a replaced adapter is picked up;
        // it must be set before typing starts.
        fragment.adapter.filter(text);
    }
}
