/*
 * Run after a long press on the songs list. It stores the pressed track as the fragment's
 * selectedSong, sets menuMode to 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SongsItemLongPressRunnable implements Runnable {
    final SongsItemLongClickListener parent;
    final int position;

    SongsItemLongPressRunnable(SongsItemLongClickListener songsItemLongClickListener, int i) {
        this.parent = songsItemLongClickListener;
        this.position = i;
    }

    @Override
    public void run() {
        // The position is read after the press returns, so it must still be valid in tracks by
        // then.
        this.parent.fragment.selectedSong = (Track) this.parent.tracks.get(this.position);
        this.parent.fragment.menuMode = 0;
        this.parent.fragment.listView.showContextMenu();
    }
}
