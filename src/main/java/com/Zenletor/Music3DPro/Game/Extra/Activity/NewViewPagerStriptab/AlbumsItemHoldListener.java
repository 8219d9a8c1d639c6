package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AlbumsItemHoldListener implements AdapterView.OnItemLongClickListener {
    final AlbumsListFragment fragment;
    final List albums;

    AlbumsItemHoldListener(AlbumsListFragment albumsListFragment, List list) {
        this.fragment = albumsListFragment;
        this.albums = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The menu opens on the next handler pass. Returning true consumes the long click, so the
        // grid opens no menu of its own.
        this.fragment.player.handler.postDelayed(new AlbumsHoldRunnable(this, i), 0L);
        return true;
    }
}
