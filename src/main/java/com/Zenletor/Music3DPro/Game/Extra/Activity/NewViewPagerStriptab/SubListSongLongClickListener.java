/*
 * Long-press handler for the songs sub list: it posts a SongsLongPressRunnable carrying the
 * pressed position to the player's handler instead of acting inside the callback.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

class SubListSongLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Its play field supplies the handler the task is posted to.
     */
    final SongsSubList songsList;

    SubListSongLongClickListener(SongsSubList songsSubList) {
        this.songsList = songsSubList;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // A zero-delay post opens the menu after this callback returns. Returning true consumes the
        // long click.
        this.songsList.play.handler.postDelayed(new SongsLongPressRunnable(this, i), 0L);
        return true;
    }
}
