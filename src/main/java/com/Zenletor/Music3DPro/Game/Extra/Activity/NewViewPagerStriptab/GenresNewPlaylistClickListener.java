/*
 * Confirm handler of the genres page's new-playlist dialog. On click it hides the keyboard, turns
 * the typed name into a playlist id through MediaQuery, makes sure the selected genre's songs are
 * loaded, and appends them to that playlist. It then reloads and sorts the player's shared
 * playlist list, closes the dialog and shows a toast. It reads the fragment's selectedGenre and
 * player, so both must be set before the dialog is confirmed.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Adds the selected genre's songs to a named playlist, creating it if needed.
 */
class GenresNewPlaylistClickListener implements View.OnClickListener {

    final EditText input;
    final Dialog dialog;
    final GenresListFragment fragment;

    GenresNewPlaylistClickListener(GenresListFragment fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The service is taken from the fragment's activity, so the fragment must still be
        // attached when the button is clicked.
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden while the input still has its window token, before the dialog is
        // cancelled.
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        // selectedGenre must already be set by the long-click or select runnable, or the null
        // check below throws.
        long playlistId = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.getOrCreatePlaylist(fragment.getActivity().getContentResolver(), input.getText().toString());
        // Load the genre's songs lazily before appending them to the playlist
        if (fragment.selectedGenre.tracks == null) {
            fragment.selectedGenre.tracks = com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.querySongsByGenre(fragment.getActivity().getContentResolver(), fragment.selectedGenre);
        }
        // Songs are appended to whichever playlist the id names, whether it existed already or was
        // just created.
        com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.appendSongs(fragment.getActivity().getContentResolver(), playlistId, fragment.selectedGenre.tracks);
        // The shared list is rebuilt from storage and re-sorted, so it includes a playlist that
        // was just created.
        fragment.player.playlistProvider.queue.playlists.clear();
        fragment.player.playlistProvider.queue.playlists.addAll(com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.queryPlaylists(fragment.getActivity().getContentResolver()));
        com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue.sortPlaylists(fragment.player.playlistProvider.queue.playlists);
        // cancel dismisses the dialog; the field's text is still read afterwards for the toast.
        dialog.cancel();
        Toast.makeText(fragment.getActivity(), "Added to: " + input.getText().toString(), Toast.LENGTH_LONG).show();
    }
}
