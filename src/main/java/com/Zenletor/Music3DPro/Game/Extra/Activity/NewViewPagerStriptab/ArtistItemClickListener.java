/*
 * Turns a tap on a row into opening that artist in the fragment. The row position indexes the
 * given list, so it must be the list the adapter shows, in the same order.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

import java.util.List;

class ArtistItemClickListener implements AdapterView.OnItemClickListener {
    final ArtistsListFragment fragment;
    final List items;

    ArtistItemClickListener(ArtistsListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Artist artist = (Artist) items.get(i);
        fragment.openArtist(artist);
    }
}
