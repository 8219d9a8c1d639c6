/*
 * Handles a long press on the artists list by posting an ArtistsLongClickRunnable that carries the
 * pressed position and this listener's item list.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ArtistsLongClickListener implements AdapterView.OnItemLongClickListener {

    final ArtistsListFragment fragment;
    final List items;

    ArtistsLongClickListener(ArtistsListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Only the position is captured; the artist is looked up in items when the runnable runs.
        fragment.player.handler.postDelayed(new ArtistsLongClickRunnable(this, position), 0);
        // Returning true reports the long click as consumed.
        return true;
    }
}
