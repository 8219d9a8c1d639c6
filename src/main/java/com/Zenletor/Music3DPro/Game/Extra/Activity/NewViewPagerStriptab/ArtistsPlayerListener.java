/*
 * Player action that loads the songs of the queue's first playlist and passes them to playAll with
 * the current song.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class ArtistsPlayerListener implements PlayerAction {

    final ArtistsListFragment fragment;

    ArtistsPlayerListener(ArtistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform(MusicPlayer currPlayer) {
        // An empty playlist list makes get(0) throw, and the first entry must be an ArtistEntry
        // for the cast to succeed.
        List songs = MediaQuery.querySongsByPlaylist(fragment.getActivity().getContentResolver(),
                (ArtistEntry) fragment.player.playlistProvider.queue.playlists.get( 0));
        fragment.player.playlistProvider.queue.playAll(songs, currPlayer.getCurrentSong());
    }
}
