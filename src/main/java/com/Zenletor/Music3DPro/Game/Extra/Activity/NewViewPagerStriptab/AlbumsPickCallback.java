/*
 * Receives an album from an ItemSelectListener source and posts an AlbumsPickRunnable with zero
 * delay on the player's handler. The menu therefore opens after this call returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsPickCallback implements ItemSelectListener {
    final AlbumsListFragment fragment;

    AlbumsPickCallback(AlbumsListFragment albumsListFragment) {
        this.fragment = albumsListFragment;
    }

    @Override
    public void onItemSelected(com.Zenletor.Music3DPro.Game.Extra.media.Album album) {
        this.fragment.player.handler.postDelayed(new AlbumsPickRunnable(this, album), 0L);
    }
}
