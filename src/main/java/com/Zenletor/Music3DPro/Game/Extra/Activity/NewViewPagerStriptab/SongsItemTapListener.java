package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import java.util.List;

/**
 * Tapping a row passes the track at that position in the list given at construction to the
 * fragment's playSong.
 */
class SongsItemTapListener implements AdapterView.OnItemClickListener {
    final SongsListFragment fragment;
    final List tracks;

    SongsItemTapListener(SongsListFragment fragment, List list) {
        this.fragment = fragment;
        this.tracks = list;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Throws if i is past the end of tracks, so this list must stay in step with the adapter's
        // rows.
        this.fragment.playSong((Track) this.tracks.get(i));
    }
}
