/*
 * A player action that reloads, from the media store, the songs of the first playlist in the
 * queue's playlist list and plays them all, passing the player's current song to playAll.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.ContentResolver;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class GenresPlayerCallback implements com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction{

    final GenresListFragment fragment;

    GenresPlayerCallback(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    public void perform(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicplayer) {
        ContentResolver contentresolver = fragment.getActivity().getContentResolver();
        // Index 0 is always used, so the queue's playlists list must not be empty, or get throws
        // IndexOutOfBoundsException.
        List list = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByPlaylist(contentresolver, (ArtistEntry) fragment.player.playlistProvider.queue.playlists.get(0));
        fragment.player.playlistProvider.queue.playAll(list, musicplayer.getCurrentSong());
    }
}
