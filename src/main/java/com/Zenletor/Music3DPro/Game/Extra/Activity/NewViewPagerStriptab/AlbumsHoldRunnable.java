/*
 * Deferred second half of AlbumsItemHoldListener's long click. It stores the album at the pressed
 * position as the fragment's selection, sets menu mode 0 and opens the grid context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsHoldRunnable implements Runnable {
    final AlbumsItemHoldListener listener;
    final int position;

    AlbumsHoldRunnable(AlbumsItemHoldListener albumsItemHoldListener, int i) {
        this.listener = albumsItemHoldListener;
        this.position = i;
    }

    @Override
    public void run() {
        // The position was captured at press time and indexes the listener's album list when this
        // runs.
        this.listener.fragment.selectedAlbum = (com.Zenletor.Music3DPro.Game.Extra.media.Album) this.listener.albums.get(this.position);
        this.listener.fragment.menuMode = 0;
        this.listener.fragment.gridView.showContextMenu();
    }
}
