/*
 * FolderMenuListener for FoldersListFragment that posts a FolderSelectionRunnable on the player's
 * handler with zero delay, so the menu opens after this callback returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

class FolderSelectionCallback implements FolderMenuListener {

    final FoldersListFragment fragment;

    FolderSelectionCallback(FoldersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderMenuClick(Label folder) {
        fragment.player.handler.postDelayed(new FolderSelectionRunnable(this, folder), 0);
    }
}
