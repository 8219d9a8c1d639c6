/*
 * Runs after a long press on a playlist row. It reads the playlist at the pressed position, stores
 * it as the fragment's selection with menuMode 0, and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

class PlaylistsLongClickRunnable implements Runnable {

    final PlaylistsItemLongClickListener parent;
    final int position;

    PlaylistsLongClickRunnable(PlaylistsItemLongClickListener playlistsitemlongclicklistener, int i) {
        parent = playlistsitemlongclicklistener;
        position = i;
    }

    public void run() {
        // The position was fixed at press time and is resolved against the listener's list only
        // when this runs.
        parent.fragment.selectedPlaylist = (ArtistEntry) parent.playlists.get(position);
        parent.fragment.menuMode = 0;
        parent.fragment.listView.showContextMenu();
    }
}
