/*
 * Connects the album grid's adapter to a search box: SearchWatcher passes the whole text on every
 * change, and filterItems applies it.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SearchWatcher;

/**
 * Filters the albums grid as the search text changes.
 */
class AlbumsSearchWatcher extends SearchWatcher {
    /**
     * Held directly, so filtering always reaches the adapter given at construction.
     */
    final AlbumGridAdapter adapter;

    AlbumsSearchWatcher(AlbumsListFragment fragment, AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void filter(String text) {
        adapter.filterItems(text);
    }
}
