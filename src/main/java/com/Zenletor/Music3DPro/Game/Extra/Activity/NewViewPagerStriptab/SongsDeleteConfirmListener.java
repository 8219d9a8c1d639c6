/*
 * Click handler that deletes the fragment's selectedSong. It removes the song from the queue,
 * saves the list state and reloads the list, then deletes the song from the media store by id.
 * Finally it shows a toast with the title and cancels the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

class SongsDeleteConfirmListener implements View.OnClickListener {
    final SongsListFragment fragment;
    final Dialog dialog;

    SongsDeleteConfirmListener(SongsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.player.playlistProvider.queue.songs.remove(fragment.selectedSong);
        // The list state is captured before loadSongs rebuilds the list, so the saved state still
        // reflects the old view.
        fragment.player.savedSongState = fragment.listView.onSaveInstanceState();
        fragment.loadSongs();
        MediaQuery.deleteSong(fragment.getActivity().getContentResolver(), fragment.selectedSong.id);
        Toast.makeText(fragment.getActivity(), "Delete:" + fragment.selectedSong.title, Toast.LENGTH_LONG).show();
        this.dialog.cancel();
    }
}
