/*
 * Runs after a long press on a genre row. It reads the genre at the pressed position, makes it the
 * fragment's selection with menu mode 0, and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

class GenresLongClickRunnable implements Runnable {

    final GenresItemLongClickListener parent;
    final int position;

    GenresLongClickRunnable(GenresItemLongClickListener genresitemlongclicklistener, int i) {
        parent = genresitemlongclicklistener;
        position = i;
    }

    public void run() {
        // The position was captured at press time and is read against the listener's list when
        // this runs.
        parent.fragment.selectedGenre = (AlbumEntry) parent.genres.get(position);
        parent.fragment.contextMenuMode = 0;
        parent.fragment.listView.showContextMenu();
    }
}
