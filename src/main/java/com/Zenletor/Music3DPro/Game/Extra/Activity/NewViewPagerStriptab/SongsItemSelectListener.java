/*
 * Tap handler for the songs sub-list: it looks up the track at the tapped position and hands it,
 * along with the activity, to the static SongsSubList.onSongSelected.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SongsItemSelectListener implements AdapterView.OnItemClickListener {
    final List songs;
    final SongsSubList songsList;

    SongsItemSelectListener(SongsSubList songsSubList, List list) {
        this.songsList = songsSubList;
        this.songs = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the list given at construction, so it must follow the adapter's row
        // order.
        com.Zenletor.Music3DPro.Game.Extra.media.Track track = (com.Zenletor.Music3DPro.Game.Extra.media.Track) this.songs.get(i);
        SongsSubList.onSongSelected(this.songsList, track);
    }
}
