/*
 * Deferred step that stores the chosen artist on the fragment and opens its list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

class ArtistSelectionRunnable implements Runnable {

    final ArtistSelectionHandler callback;
    final Artist artist;

    ArtistSelectionRunnable(ArtistSelectionHandler callback, Artist artist) {
        this.callback = callback;
        this.artist = artist;
    }

    @Override
    public void run() {
        // Both fields are set before showContextMenu so they are in place when the menu is built.
        callback.fragment.selectedArtist = artist;
        callback.fragment.menuMode = 0;
        callback.fragment.listView.showContextMenu();
    }
}
