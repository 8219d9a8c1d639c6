/*
 * A player action that queries the media store for the songs of the first playlist in the queue's
 * playlist list and starts them with playAll, passing along the song the player is currently on.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.ContentResolver;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class GenresPlayerUpdateCallback implements com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction{

    final GenresListFragment fragment;

    GenresPlayerUpdateCallback(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    public void perform(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicplayer) {
        ContentResolver contentresolver = fragment.getActivity().getContentResolver();
        // Index 0 is read every time, so the playlists list must hold at least one entry, or get
        // throws IndexOutOfBoundsException.
        List list = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByPlaylist(contentresolver, (ArtistEntry) fragment.player.playlistProvider.queue.playlists.get(0));
        fragment.player.playlistProvider.queue.playAll(list, musicplayer.getCurrentSong());
    }
}
