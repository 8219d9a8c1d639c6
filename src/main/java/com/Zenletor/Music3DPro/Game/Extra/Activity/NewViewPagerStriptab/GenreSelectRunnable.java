/*
 * Stores the chosen genre as the fragment's selection, sets its context menu mode to 0 and opens
 * the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

class GenreSelectRunnable implements Runnable {

    final AlbumEntry genre;
    final GenreSelectForwarder forwarder;

    GenreSelectRunnable(GenreSelectForwarder genreselectforwarder, AlbumEntry albumentry) {
        forwarder = genreselectforwarder;
        genre = albumentry;
    }

    public void run() {
        // Both fields are set before showContextMenu so the menu code sees this genre and mode.
        forwarder.fragment.selectedGenre = genre;
        forwarder.fragment.contextMenuMode = 0;
        forwarder.fragment.listView.showContextMenu();
    }
}
