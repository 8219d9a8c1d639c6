/*
 * Deferred long-press step that selects the artist at the saved position and opens the fragment's
 * context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

class ArtistsLongClickRunnable implements Runnable {

    final ArtistsLongClickListener owner;
    final int position;

    ArtistsLongClickRunnable(ArtistsLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The lookup happens at run time; a position past the list's end throws
        // IndexOutOfBoundsException.
        owner.fragment.selectedArtist = (Artist) owner.items.get(position);
        owner.fragment.menuMode = 0;
        owner.fragment.listView.showContextMenu();
    }
}
