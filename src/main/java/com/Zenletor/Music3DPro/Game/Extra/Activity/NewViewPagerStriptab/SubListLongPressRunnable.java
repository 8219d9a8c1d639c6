/*
 * Run after a long press on the sub list. It stores the pressed track as selectedSong, sets
 * menuMode to 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SubListLongPressRunnable implements Runnable {
    final SubListItemLongClickListener parent;
    final int position;

    SubListLongPressRunnable(SubListItemLongClickListener subListItemLongClickListener, int i) {
        this.parent = subListItemLongClickListener;
        this.position = i;
    }

    @Override
    public void run() {
        // The position is read after the press returns, so it must still be valid in tracks by
        // then.
        this.parent.list.selectedSong = (Track) this.parent.tracks.get(this.position);
        this.parent.list.menuMode = 0;
        this.parent.list.listView.showContextMenu();
    }
}
