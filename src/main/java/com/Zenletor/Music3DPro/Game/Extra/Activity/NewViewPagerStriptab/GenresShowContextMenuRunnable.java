/*
 * Opens the list's context menu in mode 1 and leaves selectedGenre unchanged; the per-genre
 * runnables use mode 0.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class GenresShowContextMenuRunnable implements Runnable {

    final GenresListFragment fragment;

    GenresShowContextMenuRunnable(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.contextMenuMode = 1;
        fragment.listView.showContextMenu();
    }
}
