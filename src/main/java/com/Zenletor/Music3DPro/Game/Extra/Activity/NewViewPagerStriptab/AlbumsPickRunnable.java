/*
 * Posted by AlbumsPickCallback to set the fragment's selected album and menu mode 0, then open the
 * grid context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsPickRunnable implements Runnable {
    final AlbumsPickCallback callback;
    final com.Zenletor.Music3DPro.Game.Extra.media.Album album;

    AlbumsPickRunnable(AlbumsPickCallback albumsPickCallback, com.Zenletor.Music3DPro.Game.Extra.media.Album album) {
        this.callback = albumsPickCallback;
        this.album = album;
    }

    @Override
    public void run() {
        // The album is the one captured when the callback fired, so it is not re-read from any
        // list.
        this.callback.fragment.selectedAlbum = this.album;
        this.callback.fragment.menuMode = 0;
        this.callback.fragment.gridView.showContextMenu();
    }
}
