/*
 * Opens the tapped artist through the fragment. The position passed to onItemClick is used
 * directly as an index into items, so that list must match the adapter's rows.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

import java.util.List;

class ArtistListItemClickListener implements AdapterView.OnItemClickListener {
    final ArtistsListFragment fragment;
    final List items;

    ArtistListItemClickListener(ArtistsListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.openArtist((Artist) items.get(i));
    }
}
