/*
 * Player action that loads the songs of the first item in the queue's playlists list and passes
 * them, with the player's current song, to the queue's playAll.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

import java.util.List;

class SongsQueueRefreshAppender implements PlayerAction {
    final SongsListFragment fragment;

    SongsQueueRefreshAppender(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform(MusicPlayer player) {
        // Throws on an empty playlists list, or if its first item is not an ArtistEntry.
        List allTracks = MediaQuery.querySongsByPlaylist(fragment.getActivity().getContentResolver(), (ArtistEntry) fragment.player.playlistProvider.queue.playlists.get(0));
        fragment.player.playlistProvider.queue.playAll(allTracks, player.getCurrentSong());
    }
}
