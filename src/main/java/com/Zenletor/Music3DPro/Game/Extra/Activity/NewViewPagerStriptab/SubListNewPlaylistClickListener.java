/*
 * Click handler for the new-playlist dialog in the sub list, which serves as its own Context here.
 * It hides the keyboard and finds or creates a playlist with the typed name. It appends the
 * selected song, then reloads and sorts the queue's playlists from the media store. Last, it
 * cancels the dialog and shows a toast.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;

class SubListNewPlaylistClickListener implements View.OnClickListener {
    final SongsSubList list;
    final EditText nameField;
    final Dialog dialog;

    SubListNewPlaylistClickListener(SongsSubList songsSubList, EditText editText, Dialog dialog) {
        this.list = songsSubList;
        this.nameField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) this.list.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameField.getWindowToken(), 0);
        // Uses the field's text as typed, so an existing playlist with that name is reused.
        long playlistId = MediaQuery.getOrCreatePlaylist(this.list.getContentResolver(), this.nameField.getText().toString());
        MediaQuery.appendSong(this.list.getContentResolver(), playlistId, this.list.selectedSong);
        // The cached playlists list is cleared and refilled, so it matches the media store after
        // the add.
        this.list.play.playlistProvider.queue.playlists.clear();
        this.list.play.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(this.list.getContentResolver()));
        PlayerQueue.sortPlaylists(this.list.play.playlistProvider.queue.playlists);
        this.dialog.cancel();
        // The text is read again after cancel; the EditText still holds what was typed.
        Toast.makeText(this.list, "Added to: " + this.nameField.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
