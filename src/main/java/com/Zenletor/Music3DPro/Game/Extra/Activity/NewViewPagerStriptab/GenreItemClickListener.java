/*
 * Reacts to a tap on one row's settings icon by passing that row's genre to the adapter's select
 * listener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

class GenreItemClickListener implements View.OnClickListener {

    final AlbumEntry genre;
    final GenreListAdapter adapter;

    GenreItemClickListener(GenreListAdapter genrelistadapter, AlbumEntry albumentry) {
        adapter = genrelistadapter;
        genre = albumentry;
    }

    public void onClick(View view) {
        // selectListener stays null until setOnGenreSelectListener is called, and a tap before
        // then does nothing.
        if (adapter.selectListener != null) {
            adapter.selectListener.onGenreSelected(genre);
        }
    }
}
