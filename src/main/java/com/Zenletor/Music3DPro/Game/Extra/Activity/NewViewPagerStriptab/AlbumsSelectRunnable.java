/*
 * Run from AlbumsSelectCallback's zero-delay post: it marks the captured album as the fragment's
 * selection, sets menu mode 0 and opens the grid context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsSelectRunnable implements Runnable {
    final AlbumsSelectCallback callback;
    final com.Zenletor.Music3DPro.Game.Extra.media.Album album;

    AlbumsSelectRunnable(AlbumsSelectCallback albumsSelectCallback, com.Zenletor.Music3DPro.Game.Extra.media.Album album) {
        this.callback = albumsSelectCallback;
        this.album = album;
    }

    @Override
    public void run() {
        // The selection is set before the menu opens, so the menu handling can find the album.
        this.callback.fragment.selectedAlbum = this.album;
        this.callback.fragment.menuMode = 0;
        this.callback.fragment.gridView.showContextMenu();
    }
}
