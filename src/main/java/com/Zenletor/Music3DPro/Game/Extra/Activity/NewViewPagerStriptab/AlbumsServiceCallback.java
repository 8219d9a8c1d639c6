/*
 * Player action that queries the songs of the first entry in the shared playlist list. It passes
 * them to the queue's playAll together with the song the player reports as current.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import java.util.List;

class AlbumsServiceCallback implements com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction {
    final AlbumsListFragment fragment;

    AlbumsServiceCallback(AlbumsListFragment albumsListFragment) {
        this.fragment = albumsListFragment;
    }

    @Override
    public void perform(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicPlayer) {
        // No size check is made before get(0), so with no playlists this throws. The element is
        // cast to ArtistEntry for the query.
        List list = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByPlaylist(this.fragment.getActivity().getContentResolver(), (com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry) this.fragment.player.playlistProvider.queue.playlists.get(0));
        this.fragment.player.playlistProvider.queue.playAll(list, musicPlayer.getCurrentSong());
    }
}
