/*
 * Makes the chosen playlist the fragment's selection, sets menuMode to 0 and opens the list's
 * context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

class PlaylistSelectRunnable implements Runnable {

    final ArtistEntry playlist;
    final PlaylistSelectForwarder forwarder;

    PlaylistSelectRunnable(PlaylistSelectForwarder playlistselectforwarder, ArtistEntry artistentry) {
        forwarder = playlistselectforwarder;
        playlist = artistentry;
    }

    public void run() {
        // The selection and mode are written before showContextMenu so the menu code sees this
        // playlist and mode.
        forwarder.fragment.selectedPlaylist = playlist;
        forwarder.fragment.menuMode = 0;
        forwarder.fragment.listView.showContextMenu();
    }
}
