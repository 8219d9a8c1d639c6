/*
 * Handles a long press on a folder row by posting, with zero delay, a FoldersLongClickRunnable
 * that carries the pressed position.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FoldersLongClickListener implements AdapterView.OnItemLongClickListener {

    final FoldersListFragment fragment;
    final List items;

    FoldersLongClickListener(FoldersListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Only the index is captured; the Label is fetched from items when the runnable runs.
        fragment.player.handler.postDelayed(new FoldersLongClickRunnable(this, position), 0);
        // Returning true reports the long click as consumed.
        return true;
    }
}
