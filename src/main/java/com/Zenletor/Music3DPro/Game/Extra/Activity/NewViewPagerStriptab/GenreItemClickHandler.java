/*
 * Opens a genre when a row of the genre list is tapped, by passing the entry at the tapped
 * position to the fragment's openGenre.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

import java.util.List;

class GenreItemClickHandler implements AdapterView.OnItemClickListener {

    final List genres;
    final GenresListFragment fragment;

    GenreItemClickHandler(GenresListFragment fragment, List list) {
        this.fragment = fragment;
        genres = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes the list given to the constructor, so that list must hold the rows in
        // the order the view shows them.
        AlbumEntry genre = (AlbumEntry) genres.get(i);
        fragment.openGenre(genre);
    }
}
