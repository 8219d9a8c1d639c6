/*
 * Tapping a row in the sub list passes the track at that position in its songs list to
 * returnSelection.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SubListItemClickListener implements AdapterView.OnItemClickListener {
    final SongsSubList list;

    SubListItemClickListener(SongsSubList songsSubList) {
        this.list = songsSubList;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i must be a valid index into the sub list's songs list.
        this.list.returnSelection((Track) this.list.songs.get(i));
    }
}
