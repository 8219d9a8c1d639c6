/*
 * Opens the list's context menu in menuMode 1 and leaves selectedPlaylist untouched; the per-row
 * runnables use mode 0.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class PlaylistsShowContextMenuRunnable implements Runnable {

    final PlaylistsListFragment fragment;

    PlaylistsShowContextMenuRunnable(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
