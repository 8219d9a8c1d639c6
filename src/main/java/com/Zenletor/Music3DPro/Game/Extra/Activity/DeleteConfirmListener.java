/*
 * Click handler for a delete confirmation that acts by the runtime type of the item. A Track is
 * removed from the queue's song list, the list is rebuilt and the song deleted from the media
 * store by id; an ArtistEntry is deleted as a playlist by id and the queue's playlists are
 * reloaded in place and sorted before the rebuild. Album, AlbumEntry and Artist items change
 * nothing, yet every path still closes the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class DeleteConfirmListener implements View.OnClickListener {
	final NewListActivity.PageFragment fragment;
	final Object item;
	final Dialog dialog;

	DeleteConfirmListener(NewListActivity.PageFragment fragment, Object obj, Dialog dialog) {
		this.fragment = fragment;
		item = obj;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if ((item instanceof Track)) {
			NewListActivity.PageFragment.player.playlistProvider.queue.songs.remove((Track) item);
			// The list's scroll state is stored in player.savedSongState just before setupAdapter
			// rebuilds the list.
			NewListActivity.PageFragment.player.savedSongState = fragment.listView.onSaveInstanceState();
			fragment.setupAdapter();
			// The in-memory list is updated before the media store delete, so the row disappears
			// even if the store call fails.
			MediaQuery.deleteSong(NewListActivity.PageFragment.activity.getContentResolver(), ((Track) item).id);
			Toast.makeText(NewListActivity.PageFragment.activity, "Delete:" + ((Track) item).title, Toast.LENGTH_LONG).show();
		}
		else if ((item instanceof Album)) {
		}
		else if ((item instanceof AlbumEntry)) {
		}
		else if ((item instanceof ArtistEntry)) {
			MediaQuery.deletePlaylist(NewListActivity.PageFragment.activity.getContentResolver(),
					((ArtistEntry) item).id);
			NewListActivity.PageFragment.player.playlistProvider.queue.playlists.clear();
			NewListActivity.PageFragment.player.playlistProvider.queue.playlists.addAll(MediaQuery
					.queryPlaylists(NewListActivity.PageFragment.activity.getContentResolver()));
			PlayerQueue.sortPlaylists(NewListActivity.PageFragment.player.playlistProvider.queue.playlists);
			NewListActivity.PageFragment.player.savedSongState = fragment.listView.onSaveInstanceState();
			fragment.setupAdapter();
			Toast.makeText(NewListActivity.PageFragment.activity, "Delete:" + ((ArtistEntry) item).name, Toast.LENGTH_LONG).show();
		}
		else if ((item instanceof Artist)) {
		}
		dialog.cancel();
	}
}
