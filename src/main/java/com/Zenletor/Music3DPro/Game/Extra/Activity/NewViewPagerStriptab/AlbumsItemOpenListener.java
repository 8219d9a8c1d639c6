/*
 * On a tap in the albums view, it opens the album at the tapped position through the fragment's
 * openAlbum.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemOpenListener implements AdapterView.OnItemClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemOpenListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // i comes from the adapter and indexes albums directly, so both must hold the same albums
        // in the same order.
        this.fragment.openAlbum((com.Zenletor.Music3DPro.Game.Extra.media.Album) this.albums.get(i));
    }
}
