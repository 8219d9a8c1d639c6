/*
 * A player action that queries the songs of the first playlist in the player's queue and plays
 * them all, starting from the player's current song. The queue's playlists must not be empty,
 * because get(0) throws otherwise.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

import java.util.List;

class SongsSubListPlaybackCallback implements PlayerAction {
	final SongsSubList list;

	SongsSubListPlaybackCallback(SongsSubList outer) { list = outer; }

	@Override
	public void perform(MusicPlayer player) {
		List songs = MediaQuery.querySongsByPlaylist(
				list.contentResolver,
				(ArtistEntry)list.player.playlistProvider.queue.playlists.get(0));
		list.player.playlistProvider.queue.playAll(songs, player.getCurrentSong());
	}
}
