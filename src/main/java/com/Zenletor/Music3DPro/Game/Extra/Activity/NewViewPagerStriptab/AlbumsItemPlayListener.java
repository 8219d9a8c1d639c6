/*
 * Tap handler for the albums view: it fetches the album at the tapped position and hands it to the
 * fragment's openAlbum.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemPlayListener implements AdapterView.OnItemClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemPlayListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the list captured at construction, so that list must stay in step
        // with the adapter's rows.
        com.Zenletor.Music3DPro.Game.Extra.media.Album album = (com.Zenletor.Music3DPro.Game.Extra.media.Album) this.albums.get(i);
        this.fragment.openAlbum(album);
    }
}
