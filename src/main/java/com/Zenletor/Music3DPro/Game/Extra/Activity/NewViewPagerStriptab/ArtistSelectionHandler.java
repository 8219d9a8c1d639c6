/*
 * Turns an artist action into an ArtistSelectionRunnable queued on the player's handler.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

class ArtistSelectionHandler implements ArtistsActionCallback {

    final ArtistsListFragment fragment;

    ArtistSelectionHandler(ArtistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArtistAction(Artist artist) {
        // A zero delay still runs the runnable later from the handler's queue, not inside this
        // call.
        fragment.player.handler.postDelayed(new ArtistSelectionRunnable(this, artist), 0);
    }
}
