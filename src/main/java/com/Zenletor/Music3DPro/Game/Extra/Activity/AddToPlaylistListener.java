/*
 * Click handler tied to a name field and a dialog: it gathers the songs of the chosen item,
 * appends them to the playlist with the typed name, creating that playlist if needed, and then
 * refreshes the player queue's playlist list. Song lists for albums, album entries, artist entries
 * and artists are fetched from the media store only when the item's list is still null, then kept
 * on the item itself. The queue's playlists list is cleared and refilled in place, so an adapter
 * built on that same list object sees the new contents.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

class AddToPlaylistListener implements View.OnClickListener {
	final NewListActivity.PageFragment fragment;
	final EditText input;
	final Object target;
	final Dialog dialog;

	AddToPlaylistListener(NewListActivity.PageFragment fragment, EditText input, Object obj,
			Dialog dialog) {
		this.fragment = fragment;
		this.input = input;
		target = obj;
		this.dialog = dialog;
	}

	/**
	 * Unchecked because songList is a raw List filled from each item type's own collection.
	 */
	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		((InputMethodManager) NewListActivity.PageFragment.activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(input.getWindowToken(), 0);
		// Stays empty when the target is none of the handled types; the named playlist is still
		// fetched or created and the empty list appended.
		List songList = new ArrayList();
		if ((target instanceof Track)) songList.add((Track) target);
		else if ((target instanceof Label)) songList.addAll(((Label) target).items);
		else if ((target instanceof Album)) {
			Album album = (Album) target;
			// Null means not loaded yet; after the first query and sort the result is stored on
			// the album, so later clicks reuse it without another query.
			if (album.songs == null) {
				album.songs = MediaQuery.querySongsByAlbum(NewListActivity.PageFragment.activity.getContentResolver(),
						album);
				PlayerQueue.sortSongs(album.songs);
			}
			songList.addAll(album.songs);
		}
		else if ((target instanceof AlbumEntry)) {
			AlbumEntry entry = (AlbumEntry) target;
			if (entry.tracks == null) {
				entry.tracks = MediaQuery.querySongsByGenre(NewListActivity.PageFragment.activity.getContentResolver(),
						entry);
				PlayerQueue.sortSongs(entry.tracks);
			}
			songList.addAll(entry.tracks);
		}
		else if ((target instanceof ArtistEntry)) {
			ArtistEntry entry = (ArtistEntry) target;
			if (entry.tracks == null) {
				entry.tracks = MediaQuery.querySongsByPlaylist(
						NewListActivity.PageFragment.activity.getContentResolver(), entry);
				PlayerQueue.sortSongs(entry.tracks);
			}
			songList.addAll(entry.tracks);
		}
		else if ((target instanceof Artist)) {
			Artist artist = (Artist) target;
			if (artist.songs == null) {
				artist.songs = MediaQuery.querySongsByArtist(NewListActivity.PageFragment.activity.getContentResolver(),
						artist);
				PlayerQueue.sortSongs(artist.songs);
			}
			songList.addAll(artist.songs);
		}
		// The playlist is found or created by the exact typed text, and the songs are appended
		// under the id this returns.
		long id = MediaQuery.getOrCreatePlaylist(NewListActivity.PageFragment.activity.getContentResolver(),
				input.getText().toString());
		MediaQuery.appendSongs(NewListActivity.PageFragment.activity.getContentResolver(), id, songList);
		NewListActivity.PageFragment.player.playlistProvider.queue.playlists.clear();
		NewListActivity.PageFragment.player.playlistProvider.queue.playlists.addAll(MediaQuery
				.queryPlaylists(NewListActivity.PageFragment.activity.getContentResolver()));
		PlayerQueue.sortPlaylists(NewListActivity.PageFragment.player.playlistProvider.queue.playlists);
		// On page type 6 the list is rebuilt with a PlaylistListAdapter over the refreshed
		// playlists; saving and restoring the list state around setAdapter keeps the scroll
		// position.
		if (fragment.pageType == 6) {
			PlaylistListAdapter adapter = new PlaylistListAdapter(NewListActivity.PageFragment.activity,
					R.layout.list_item, NewListActivity.PageFragment.player.playlistProvider.queue.playlists);
			Parcelable state = fragment.listView.onSaveInstanceState();
			fragment.listView.setAdapter(adapter);
			fragment.listView.onRestoreInstanceState(state);
		}

		// The dialog closes only after the write and refresh finish, so an exception earlier
		// leaves it open.
		dialog.cancel();
	}
}
