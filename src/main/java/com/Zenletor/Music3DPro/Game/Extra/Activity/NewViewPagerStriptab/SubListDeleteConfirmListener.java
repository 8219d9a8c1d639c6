/*
 * Delete confirmation handler for the songs sub list. On click it drops selectedSong from the
 * player's queue lists and saves the list's scroll state to the player or to the sub list,
 * depending on where the screen was opened from. It then refreshes the list and removes the track
 * either from the current playlist, in storage and in the player's cached playlists, or from
 * storage as a whole. It ends with a toast and closes the dialog, so selectedSong and play must be
 * set beforehand.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Confirms a track delete. With a playlist id set, only the track's playlist entry is removed;
 * otherwise deleteSong is called with the track's id.
 */
class SubListDeleteConfirmListener implements View.OnClickListener {
    final SongsSubList songsList;
    final Dialog dialog;

    SubListDeleteConfirmListener(SongsSubList songsSubList, Dialog dialog) {
        this.songsList = songsSubList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The track is taken out of all three queue lists before refreshList, so none of them
        // still holds it afterwards.
        this.songsList.play.playlistProvider.queue.history.remove(this.songsList.selectedSong);
        this.songsList.play.playlistProvider.queue.shuffledSongs.remove(this.songsList.selectedSong);
        this.songsList.play.playlistProvider.queue.orderedSongs.remove(this.songsList.selectedSong);
        // The scroll state goes to the player when the intent's From extra is GameScreen (any
        // case), otherwise to this list. It is saved before refreshList rebuilds the list.
        if (this.songsList.getIntent().hasExtra("From") && this.songsList.getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen")) {
            this.songsList.play.savedGenreState = this.songsList.listView.onSaveInstanceState();
        } else {
            this.songsList.listState = this.songsList.listView.onSaveInstanceState();
        }
        this.songsList.refreshList();
        // -1 means the list is not a playlist.
        if (this.songsList.playlistId != -1L) {
            // The playlist entry in storage is removed through the content resolver, using the
            // list's playlistId and the selected track.
            com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.removePlaylistSong(this.songsList.getContentResolver(), this.songsList.playlistId, this.songsList.selectedSong);
            List playlists = this.songsList.play.playlistProvider.queue.playlists;
            // Each cached playlist whose id matches loses the track, and its trackCount drops by
            // one to match tracks.
            for (int i = 0; i < playlists.size(); i++) {
                com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry artistEntry = (com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry) playlists.get(i);
                if (artistEntry.id == this.songsList.playlistId) {
                    artistEntry.tracks.remove(this.songsList.selectedSong);
                    artistEntry.trackCount--;
                }
            }
        } else {
            com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.deleteSong(this.songsList.getContentResolver(), this.songsList.selectedSong.id);
        }
        // selectedSong is still held after the removals above, so its title can be read here.
        Toast.makeText(this.songsList, "Delete:" + this.songsList.selectedSong.title, Toast.LENGTH_LONG).show();
        // The dialog closes last, after every removal and the toast.
        this.dialog.cancel();
    }
}
