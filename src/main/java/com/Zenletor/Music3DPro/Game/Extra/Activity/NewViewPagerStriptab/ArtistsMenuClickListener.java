/*
 * Click handler for one row's settings icon: it passes its artist to the adapter's actionListener.
 * The listener is read at click time, so one set after binding still gets the click; with none
 * set, nothing happens.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

class ArtistsMenuClickListener implements View.OnClickListener {
    final ArtistsListAdapter adapter;
    final com.Zenletor.Music3DPro.Game.Extra.media.Artist artist;

    ArtistsMenuClickListener(ArtistsListAdapter artistsListAdapter, com.Zenletor.Music3DPro.Game.Extra.media.Artist artist) {
        this.adapter = artistsListAdapter;
        this.artist = artist;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onArtistAction(this.artist);
        }
    }
}
