/*
 * Opens the artists list's context menu with menuMode set to 1 and, unlike the selection
 * runnables, leaves selectedArtist as it was.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class ArtistsMenuRunnable implements Runnable {

    final ArtistsListFragment fragment;

    ArtistsMenuRunnable(ArtistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
