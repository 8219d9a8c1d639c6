/*
 * OK handler for the folders tab's add-to-playlist dialog. It hides the keyboard and finds or
 * creates the playlist named in the text field. When the selected folder has an item list, it
 * appends those songs and reloads and sorts the queue's playlist list. It then closes the dialog
 * and shows a toast.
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

class FoldersPlaylistDialogOkListener implements View.OnClickListener {

    final FoldersListFragment fragment;
    final EditText input;
    final Dialog dialog;

    FoldersPlaylistDialogOkListener(FoldersListFragment fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        // The playlist is looked up or created before the null check, so it exists even when
        // nothing is added.
        long playlistId = MediaQuery.getOrCreatePlaylist(fragment.getActivity().getContentResolver(),
                input.getText().toString());
        // With a null item list nothing is appended, and the dialog stays open without a toast.
        if (fragment.selectedFolder.items != null) {
            MediaQuery.appendSongs(fragment.getActivity().getContentResolver(), playlistId,
                    fragment.selectedFolder.items);
            fragment.player.playlistProvider.queue.playlists.clear();
            fragment.player.playlistProvider.queue.playlists.addAll(MediaQuery
                    .queryPlaylists(fragment.getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(fragment.player.playlistProvider.queue.playlists);
            dialog.cancel();
            Toast.makeText(fragment.getActivity(), "Added to: " + input.getText().toString(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
