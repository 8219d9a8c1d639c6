/*
 * Confirms deletion of the sub-list's selected song. It drops the song from the player queue's
 * lists, saves the list's scroll state, refreshes the list, deletes the song through MediaQuery,
 * records it in pendingDeletes, shows a toast and cancels the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SongsDeleteAndAddListener implements View.OnClickListener {
    final SongsSubList songsList;
    final Dialog dialog;

    SongsDeleteAndAddListener(SongsSubList songsSubList, Dialog dialog) {
        this.songsList = songsSubList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Removed from every queue list before refreshList, the same order
        // SubListDeleteConfirmListener uses.
        this.songsList.play.playlistProvider.queue.history.remove(this.songsList.selectedSong);
        this.songsList.play.playlistProvider.queue.shuffledSongs.remove(this.songsList.selectedSong);
        this.songsList.play.playlistProvider.queue.orderedSongs.remove(this.songsList.selectedSong);
        // When the screen was opened with a From extra equal to GameScreen in any case, the scroll
        // state goes into the player's savedGenreState. Otherwise it goes into the activity's
        // listState.
        if (this.songsList.getIntent().hasExtra("From") && this.songsList.getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen")) {
            this.songsList.play.savedGenreState = this.songsList.listView.onSaveInstanceState();
        } else {
            this.songsList.listState = this.songsList.listView.onSaveInstanceState();
        }
        // The scroll state is captured before refreshList rebuilds the list.
        this.songsList.refreshList();
        com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.deleteSong(this.songsList.getContentResolver(), this.songsList.selectedSong.id);
        this.songsList.play.playlistProvider.queue.pendingDeletes.add(this.songsList.selectedSong);
        // selectedSong is still read after the delete, so a song titled Intro gives "Delete:Intro"
        // with no space.
        Toast.makeText(this.songsList, "Delete:" + this.songsList.selectedSong.title, Toast.LENGTH_LONG).show();
        this.dialog.cancel();
    }
}
