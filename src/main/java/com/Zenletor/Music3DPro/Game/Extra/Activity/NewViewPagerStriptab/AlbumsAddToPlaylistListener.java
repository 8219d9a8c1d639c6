/*
 * Handles the confirm click of a playlist-name dialog. It adds the fragment's selected album to
 * the playlist id that MediaQuery returns for the typed name. It then reloads the player's shared
 * playlist list and closes the dialog. Everything goes through the activity's content resolver, so
 * the fragment must still be attached when this runs.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class AlbumsAddToPlaylistListener implements View.OnClickListener {
    final AlbumsListFragment fragment;
    final EditText nameInput;
    final Dialog dialog;

    AlbumsAddToPlaylistListener(AlbumsListFragment albumsListFragment, EditText editText, Dialog dialog) {
        this.fragment = albumsListFragment;
        this.nameInput = editText;
        this.dialog = dialog;
    }

    /**
     * The soft keyboard tied to the name field is hidden first. The steps then run in order: get
     * the playlist id, load the album's songs, append them, and reload the list.
     */
    @Override
    public void onClick(View view) {
        ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);
        long playlistId = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.getOrCreatePlaylist(this.fragment.getActivity().getContentResolver(), this.nameInput.getText().toString());
        // Songs are loaded once and cached on the album object, so a second add reuses them
        // without another query.
        if (this.fragment.selectedAlbum.songs == null) {
            this.fragment.selectedAlbum.songs = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByAlbum(this.fragment.getActivity().getContentResolver(), this.fragment.selectedAlbum);
        }
        com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.appendSongs(this.fragment.getActivity().getContentResolver(), playlistId, this.fragment.selectedAlbum.songs);
        // The shared list is cleared and refilled from the resolver instead of being patched, so a
        // playlist created above shows up. It is then sorted.
        this.fragment.player.playlistProvider.queue.playlists.clear();
        this.fragment.player.playlistProvider.queue.playlists.addAll(com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.queryPlaylists(this.fragment.getActivity().getContentResolver()));
        com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue.sortPlaylists(this.fragment.player.playlistProvider.queue.playlists);
        this.dialog.cancel();
        // The message repeats the typed name, so input "Road" gives "Added to: Road".
        Toast.makeText(this.fragment.getActivity(), "Added to: " + this.nameInput.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
