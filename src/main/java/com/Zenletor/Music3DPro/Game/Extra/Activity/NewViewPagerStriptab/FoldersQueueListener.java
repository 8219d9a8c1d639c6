/*
 * Player action with the same effect as FoldersPlayerListener: it reads the songs of the queue's
 * first playlist and passes them, with the player's current song, to playAll.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class FoldersQueueListener implements PlayerAction {

    final FoldersListFragment fragment;

    FoldersQueueListener(FoldersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform(MusicPlayer player) {
        // Requires a non-empty playlist list whose first entry is an ArtistEntry, or get(0) or the
        // cast throws.
        List songs = MediaQuery.querySongsByPlaylist(fragment.getActivity().getContentResolver(),
                (ArtistEntry) fragment.player.playlistProvider.queue.playlists.get(0));
        fragment.player.playlistProvider.queue.playAll(songs, player.getCurrentSong());
    }
}
