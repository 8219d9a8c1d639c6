/*
 * Click handler for the new-playlist dialog on the songs list. It hides the keyboard and finds or
 * creates a playlist with the typed name. It then appends the fragment's selectedSong to that
 * playlist and reloads the queue's playlists from the media store. Last, it cancels the dialog and
 * shows a toast.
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

class SongsNewPlaylistClickListener implements View.OnClickListener {
    final SongsListFragment fragment;
    final EditText nameField;
    final Dialog dialog;

    SongsNewPlaylistClickListener(SongsListFragment fragment, EditText editText, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameField.getWindowToken(), 0);
        // Uses the field's text as typed, so an existing playlist with that name is reused rather
        // than duplicated.
        long playlistId = MediaQuery.getOrCreatePlaylist(fragment.getActivity().getContentResolver(), this.nameField.getText().toString());
        MediaQuery.appendSong(fragment.getActivity().getContentResolver(), playlistId, fragment.selectedSong);
        // The cached playlists list is cleared and refilled, so it matches the media store again
        // after the add.
        fragment.player.playlistProvider.queue.playlists.clear();
        fragment.player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(fragment.getActivity().getContentResolver()));
        PlayerQueue.sortPlaylists(fragment.player.playlistProvider.queue.playlists);
        this.dialog.cancel();
        // The text is read again after cancel; the EditText still holds what was typed.
        Toast.makeText(fragment.getActivity(), "Added to: " + this.nameField.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
