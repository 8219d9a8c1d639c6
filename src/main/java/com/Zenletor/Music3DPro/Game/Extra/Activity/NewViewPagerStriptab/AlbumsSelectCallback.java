/*
 * Takes a selected album and posts an AlbumsSelectRunnable with zero delay on the player's
 * handler, so the menu opens after this callback returns.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class AlbumsSelectCallback implements ItemSelectListener {
    final AlbumsListFragment fragment;

    AlbumsSelectCallback(AlbumsListFragment albumsListFragment) {
        this.fragment = albumsListFragment;
    }

    @Override
    public void onItemSelected(com.Zenletor.Music3DPro.Game.Extra.media.Album album) {
        this.fragment.player.handler.postDelayed(new AlbumsSelectRunnable(this, album), 0L);
    }
}
