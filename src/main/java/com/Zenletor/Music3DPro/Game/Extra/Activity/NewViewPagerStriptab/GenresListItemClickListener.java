/*
 * Opens a genre when a row of the list is tapped, by looking up the entry at the tapped position
 * and handing it to the fragment's openGenre.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

import java.util.List;

class GenresListItemClickListener implements AdapterView.OnItemClickListener {

    final List genres;
    final GenresListFragment fragment;

    GenresListItemClickListener(GenresListFragment fragment, List list) {
        this.fragment = fragment;
        genres = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes the list given to the constructor, so that list must stay in step
        // with the rows the view shows.
        AlbumEntry genre = (AlbumEntry) genres.get(i);
        fragment.openGenre(genre);
    }
}
