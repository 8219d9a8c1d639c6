/*
 * OK handler for the artists tab's add-to-playlist dialog. It hides the keyboard and finds or
 * creates the playlist named in the text field. It then appends the selected artist's songs to
 * that playlist. Last, it rebuilds and sorts the queue's playlist list from the content resolver,
 * closes the dialog and shows a toast.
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

class ArtistsPlaylistDialogOkListener implements View.OnClickListener {

    final ArtistsListFragment fragment;
    final EditText input;
    final Dialog dialog;

    ArtistsPlaylistDialogOkListener(ArtistsListFragment fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // This runs before dialog.cancel() below, while the text field is still attached to a
        // window.
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        long playlistId = MediaQuery.getOrCreatePlaylist(fragment.getActivity().getContentResolver(),
                input.getText().toString());
        // Load the artist's songs lazily before adding them to the playlist
        if (fragment.selectedArtist.songs == null) {
            fragment.selectedArtist.songs = MediaQuery.querySongsByArtist(
                    fragment.getActivity().getContentResolver(), fragment.selectedArtist);
        }
        MediaQuery.appendSongs(fragment.getActivity().getContentResolver(), playlistId,
                fragment.selectedArtist.songs);
        // The list is refilled in place rather than replaced, so the queue keeps the same list
        // object. A newly created playlist appears in it once the list is re-read and sorted.
        fragment.player.playlistProvider.queue.playlists.clear();
        fragment.player.playlistProvider.queue.playlists.addAll(MediaQuery
                .queryPlaylists(fragment.getActivity().getContentResolver()));
        PlayerQueue.sortPlaylists(fragment.player.playlistProvider.queue.playlists);
        dialog.cancel();
        Toast.makeText(fragment.getActivity(), "Added to: " + input.getText().toString(),
                Toast.LENGTH_LONG).show();
    }
}
