package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SongsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SongsListFragment fragment;
    final List tracks;

    SongsItemLongClickListener(SongsListFragment fragment, List list) {
        this.fragment = fragment;
        this.tracks = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // Posted rather than run, so the menu opens after the long press returns. Returning true
        // consumes the press.
        this.fragment.player.handler.postDelayed(new SongsItemLongPressRunnable(this, i), 0);
        return true;
    }
}
