package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SubListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SongsSubList list;
    final List tracks;

    SubListItemLongClickListener(SongsSubList songsSubList, List list) {
        this.list = songsSubList;
        this.tracks = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // Deferred so the menu opens once the long press returns. Returning true consumes the press.
        this.list.play.handler.postDelayed(new SubListLongPressRunnable(this, i), 0);
        return true;
    }
}
