/*
 * Per-row click handler that passes its folder to the adapter's FolderMenuListener when one is
 * set.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

class FolderMenuClickListener implements View.OnClickListener {

    final FolderListAdapter adapter;
    final Label folder;

    FolderMenuClickListener(FolderListAdapter adapter, Label folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each click, so setListener can be called after rows are bound.
        if (adapter.listener != null)
            adapter.listener.onFolderMenuClick(folder);
    }
}
