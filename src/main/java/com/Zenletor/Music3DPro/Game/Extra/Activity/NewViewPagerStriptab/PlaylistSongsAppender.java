/*
 * Player action that loads the songs of the first item in the queue's playlists list from the
 * media store and hands them, with the player's current song, to the queue's playAll.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

import java.util.List;

class PlaylistSongsAppender implements PlayerAction {
    final PlaylistsListFragment playlistsFragment;

    PlaylistSongsAppender(PlaylistsListFragment playlistsFragment) {
        this.playlistsFragment = playlistsFragment;
    }

    @Override
    public void perform(MusicPlayer player) {
        // Needs a non-empty playlists list whose first item is an ArtistEntry, and a fragment
        // still attached to an activity.
        List songs = MediaQuery.querySongsByPlaylist(playlistsFragment.getActivity().getContentResolver(), (ArtistEntry) playlistsFragment.player.playlistProvider.queue.playlists.get(0));
        playlistsFragment.player.playlistProvider.queue.playAll(songs, player.getCurrentSong());
    }
}
