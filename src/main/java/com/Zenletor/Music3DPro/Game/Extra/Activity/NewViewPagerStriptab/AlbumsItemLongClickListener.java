package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemLongClickListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // A zero-delay post opens the menu after this returns. true consumes the long click, so the
        // list opens no menu of its own.
        this.fragment.player.handler.postDelayed(new AlbumsLongPressRunnable(this, i), 0L);
        return true;
    }
}
