package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PlaylistsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final List playlists;
    final PlaylistsListFragment fragment;

    PlaylistsItemLongClickListener(PlaylistsListFragment fragment, List list) {
        this.fragment = fragment;
        playlists = list;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // Show the context menu from the handler, after the long click has been processed
        fragment.player.handler.postDelayed(new PlaylistsLongClickRunnable(this, i), 0L);
        // Returning true consumes the long click, so the list view opens no menu of its own.
        return true;
    }
}
