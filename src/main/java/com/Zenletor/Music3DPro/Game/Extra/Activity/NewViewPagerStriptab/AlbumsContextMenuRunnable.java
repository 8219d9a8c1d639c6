/*
 * Sets menuMode to 1 and then opens the fragment's grid context menu, so the mode is already in
 * place when the menu opens.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsContextMenuRunnable implements Runnable {
    final AlbumsListFragment fragment;

    AlbumsContextMenuRunnable(AlbumsListFragment albumsListFragment) {
        this.fragment = albumsListFragment;
    }

    @Override
    public void run() {
        this.fragment.menuMode = 1;
        this.fragment.gridView.showContextMenu();
    }
}
