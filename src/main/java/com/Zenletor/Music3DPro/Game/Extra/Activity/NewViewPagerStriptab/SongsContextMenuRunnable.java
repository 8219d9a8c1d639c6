/*
 * Run later, this sets the fragment's menuMode to 1 and opens the list's context menu, leaving
 * selectedSong as it already is.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsContextMenuRunnable implements Runnable {
    final SongsListFragment fragment;

    SongsContextMenuRunnable(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
