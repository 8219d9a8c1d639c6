/*
 * On a tap in the albums view, it passes the album at the tapped position to the fragment's
 * openAlbum.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemChooseListener implements AdapterView.OnItemClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemChooseListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter position i indexes albums directly, so this list must keep the same order as
        // the adapter's items.
        this.fragment.openAlbum((com.Zenletor.Music3DPro.Game.Extra.media.Album) this.albums.get(i));
    }
}
