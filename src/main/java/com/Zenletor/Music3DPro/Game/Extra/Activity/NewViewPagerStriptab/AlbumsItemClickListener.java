/*
 * Tap handler for the albums view: it looks up the album at the tapped position and opens it
 * through the fragment's openAlbum.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemClickListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the list given at construction, so that list must match the
        // adapter's order; an index past its end throws.
        com.Zenletor.Music3DPro.Game.Extra.media.Album album = (com.Zenletor.Music3DPro.Game.Extra.media.Album) this.albums.get(i);
        this.fragment.openAlbum(album);
    }
}
