/*
 * Opens the folders list's context menu with contextMenuMode 1 and leaves selectedFolder as it
 * was.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class FoldersMenuRunnable implements Runnable {

    final FoldersListFragment fragment;

    FoldersMenuRunnable(FoldersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.contextMenuMode = 1;
        fragment.listView.showContextMenu();
    }
}
