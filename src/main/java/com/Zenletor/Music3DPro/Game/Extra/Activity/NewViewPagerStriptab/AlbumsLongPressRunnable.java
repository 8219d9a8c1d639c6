/*
 * Deferred part of AlbumsItemLongClickListener's long press. It stores the album at the pressed
 * position as the fragment's selection, sets menu mode 0 and opens the grid context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsLongPressRunnable implements Runnable {
    final AlbumsItemLongClickListener listener;
    final int position;

    AlbumsLongPressRunnable(AlbumsItemLongClickListener albumsItemLongClickListener, int i) {
        this.listener = albumsItemLongClickListener;
        this.position = i;
    }

    @Override
    public void run() {
        // The index was captured at press time but is read from the listener's list only when this
        // runs.
        this.listener.fragment.selectedAlbum = (com.Zenletor.Music3DPro.Game.Extra.media.Album) this.listener.albums.get(this.position);
        this.listener.fragment.menuMode = 0;
        this.listener.fragment.gridView.showContextMenu();
    }
}
