package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * On click, hides the keyboard and adds the song to the playlist named in the text field, creating
 * that playlist if needed. It then reloads and sorts the player queue's playlists and closes the
 * dialog.
 */
class PlaylistRenameClickListener implements View.OnClickListener {
	final SongsSubList list;
	final EditText text;
	final Track song;
	final Dialog dialog;

	PlaylistRenameClickListener(SongsSubList outer, EditText text, Track song, Dialog dialog) {
		list = outer;
		this.text = text;
		this.song = song;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// hide soft keyboard
		InputMethodManager imm = (InputMethodManager)list.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The text field's window token tells the input manager which window's soft keyboard to
		// hide.
		imm.hideSoftInputFromWindow(text.getWindowToken(), 0);

		// add to playlist
		long playlistId = MediaQuery.getOrCreatePlaylist(
				list.contentResolver, text.getText().toString());
		MediaQuery.appendSong(list.contentResolver, playlistId, song);
		list.player.playlistProvider.queue.playlists.clear();
		// The reload comes after the append, so a newly created playlist also appears in the
		// queue's list.
		list.player.playlistProvider.queue.playlists = MediaQuery.queryPlaylists(list.contentResolver);
		PlayerQueue.sortPlaylists(list.player.playlistProvider.queue.playlists);

		dialog.cancel();
	}
}
