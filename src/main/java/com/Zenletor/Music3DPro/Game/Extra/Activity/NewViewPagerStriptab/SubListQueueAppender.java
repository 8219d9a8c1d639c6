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

class SubListQueueAppender implements PlayerAction {
    final SongsSubList list;

    SubListQueueAppender(SongsSubList songsSubList) {
        this.list = songsSubList;
    }

    @Override
    public void perform(MusicPlayer player) {
        // Throws on an empty playlists list, or if its first item is not an ArtistEntry.
        List songs = MediaQuery.querySongsByPlaylist(this.list.getContentResolver(), (ArtistEntry) this.list.play.playlistProvider.queue.playlists.get(0));
        this.list.play.playlistProvider.queue.playAll(songs, player.getCurrentSong());
    }
}
