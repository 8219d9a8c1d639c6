package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * On click, removes the song from the playlist that SongsSubList is showing. It then reloads and
 * sorts the player queue's playlists, refills the song adapter from that playlist and closes the
 * dialog.
 */
class PlaylistCreateClickListener implements View.OnClickListener {
	final SongsSubList list;
	final Track song;
	final Dialog dialog;

	PlaylistCreateClickListener(SongsSubList outer, Track song, Dialog dialog) {
		list = outer;
		this.song = song;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// remove the song from the playlist
		MediaQuery.removePlaylistSong(list.contentResolver, list.playlistId, song);
		// Reloading after the removal lets the new query see the playlist without the song.
		list.player.playlistProvider.queue.playlists.clear();
		list.player.playlistProvider.queue.playlists = MediaQuery.queryPlaylists(list.contentResolver);
		PlayerQueue.sortPlaylists(list.player.playlistProvider.queue.playlists);
		list.songAdapter.clear();
		list.songAdapter.addSongs(MediaQuery.queryPlaylistSongs(list.getContentResolver(), list.playlistId));

		dialog.cancel();
	}
}
