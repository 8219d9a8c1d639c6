/*
 * Player action that reloads the songs of the first entry in the shared playlist list. It hands
 * them, with the player's current song, to the queue's playAll.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import java.util.List;

class AlbumsQueueCallback implements com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction {
    final AlbumsListFragment fragment;

    AlbumsQueueCallback(AlbumsListFragment albumsListFragment) {
        this.fragment = albumsListFragment;
    }

    @Override
    public void perform(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicPlayer) {
        // Index 0 is read without a check, so an empty playlist list throws here. The entry must
        // be an ArtistEntry, or the cast fails.
        List list = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByPlaylist(this.fragment.getActivity().getContentResolver(), (com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry) this.fragment.player.playlistProvider.queue.playlists.get(0));
        this.fragment.player.playlistProvider.queue.playAll(list, musicPlayer.getCurrentSong());
    }
}
