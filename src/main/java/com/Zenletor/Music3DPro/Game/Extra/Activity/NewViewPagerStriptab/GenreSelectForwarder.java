/*
 * Receives a genre picked from a row's settings icon and posts a GenreSelectRunnable to the
 * player's handler. The context menu then opens on a later turn of that handler's queue, outside
 * the click callback.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

class GenreSelectForwarder implements GenreSelectListener {

    final GenresListFragment fragment;

    GenreSelectForwarder(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    public void onGenreSelected(AlbumEntry albumentry) {
        fragment.player.handler.postDelayed(new GenreSelectRunnable(this, albumentry), 0L);
    }
}
