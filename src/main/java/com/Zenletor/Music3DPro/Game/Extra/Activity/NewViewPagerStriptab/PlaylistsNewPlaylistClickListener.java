/*
 * Confirm handler of the playlists page's new-playlist dialog. Its click turns the typed name into
 * a playlist id, loads the selected playlist's tracks once, and appends them to the target. It
 * then refreshes the player's shared, sorted playlist list and reloads the fragment's list view
 * while keeping its scroll position. The fragment's selectedPlaylist, player and listView must be
 * set before the dialog is confirmed.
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

/**
 * Confirm handler of the new-playlist dialog; it adds every track of the selected playlist to the
 * playlist named in the field.
 */
class PlaylistsNewPlaylistClickListener implements View.OnClickListener {
    final PlaylistsListFragment playlistsFragment;
    /**
     * The dialog's text field: its window token is used to hide the keyboard and its text names
     * the target playlist.
     */
    final EditText nameField;
    final Dialog dialog;

    PlaylistsNewPlaylistClickListener(PlaylistsListFragment playlistsFragment, EditText editText, Dialog dialog) {
        this.playlistsFragment = playlistsFragment;
        this.nameField = editText;
        this.dialog = dialog;
    }

    /**
     * The keyboard is hidden first, while the field still has a window token and before the dialog
     * is cancelled.
     */
    @Override
    public void onClick(View view) {
        ((InputMethodManager) playlistsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameField.getWindowToken(), 0);
        // The name is passed exactly as typed; no trimming or empty check happens here.
        long playlistId = MediaQuery.getOrCreatePlaylist(playlistsFragment.getActivity().getContentResolver(), this.nameField.getText().toString());
        // Tracks are loaded only once and cached on the selected playlist for later calls.
        if (playlistsFragment.selectedPlaylist.tracks == null) {
            playlistsFragment.selectedPlaylist.tracks = MediaQuery.querySongsByPlaylist(playlistsFragment.getActivity().getContentResolver(), playlistsFragment.selectedPlaylist);
        }
        MediaQuery.appendSongs(playlistsFragment.getActivity().getContentResolver(), playlistId, playlistsFragment.selectedPlaylist.tracks);
        // The playlist cache is rebuilt from the store and sorted so that a new playlist shows up.
        playlistsFragment.player.playlistProvider.queue.playlists.clear();
        playlistsFragment.player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(playlistsFragment.getActivity().getContentResolver()));
        PlayerQueue.sortPlaylists(playlistsFragment.player.playlistProvider.queue.playlists);
        // The dialog is cancelled before the reload, so it is already gone when the list is
        // rebuilt.
        this.dialog.cancel();
        // The scroll position is saved before reloading so the list stays where it was.
        playlistsFragment.player.savedSearchState = playlistsFragment.listView.onSaveInstanceState();
        // Runs after the shared list was rebuilt above and after the scroll state was saved.
        playlistsFragment.loadPlaylists();
        // The toast repeats the field's text, read again after the dialog closed.
        Toast.makeText(playlistsFragment.getActivity(), "Added to: " + this.nameField.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
