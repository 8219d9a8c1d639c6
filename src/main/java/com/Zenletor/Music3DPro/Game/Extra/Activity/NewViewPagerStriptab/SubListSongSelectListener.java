/*
 * Tap handler for the songs sub list: it looks up the Track at the tapped position in the list it
 * was given and passes it, with the sub list, to SongsSubList.onSongSelected.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SubListSongSelectListener implements AdapterView.OnItemClickListener {
    final SongsSubList songsList;
    final List songs;

    SubListSongSelectListener(SongsSubList songsSubList, List list) {
        this.songsList = songsSubList;
        this.songs = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // i indexes the list passed in. That list must stay in step with the adapter, or the wrong
        // track is picked.
        com.Zenletor.Music3DPro.Game.Extra.media.Track track = (com.Zenletor.Music3DPro.Game.Extra.media.Track) this.songs.get(i);
        SongsSubList.onSongSelected(this.songsList, track);
    }
}
