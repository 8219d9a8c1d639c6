package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import java.util.List;

/**
 * Tapping a row in the songs list plays the track at that position through the fragment's
 * playSong.
 */
class SongsItemClickListener implements AdapterView.OnItemClickListener {
    final SongsListFragment fragment;
    final List tracks;

    SongsItemClickListener(SongsListFragment fragment, List list) {
        this.fragment = fragment;
        this.tracks = list;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i indexes the list given at construction, so that list must match what the
        // adapter shows, in the same order.
        Track track = (Track) this.tracks.get(i);
        this.fragment.playSong(track);
    }
}
