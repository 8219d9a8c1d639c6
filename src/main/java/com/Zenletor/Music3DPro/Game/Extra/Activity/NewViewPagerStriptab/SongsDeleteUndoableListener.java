/*
 * Click handler that deletes the fragment's selectedSong from the queue and the media store, as
 * the plain delete listener does. It also adds the song to the queue's pendingDeletes list.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

class SongsDeleteUndoableListener implements View.OnClickListener {
    final SongsListFragment fragment;
    final Dialog dialog;

    SongsDeleteUndoableListener(SongsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.player.playlistProvider.queue.songs.remove(fragment.selectedSong);
        fragment.player.savedSongState = fragment.listView.onSaveInstanceState();
        fragment.loadSongs();
        MediaQuery.deleteSong(fragment.getActivity().getContentResolver(), fragment.selectedSong.id);
        // The same Track object that was just removed from songs and deleted by id is kept here,
        // so later code still has its fields.
        fragment.player.playlistProvider.queue.pendingDeletes.add(fragment.selectedSong);
        Toast.makeText(fragment.getActivity(), "Delete:" + fragment.selectedSong.title, Toast.LENGTH_LONG).show();
        this.dialog.cancel();
    }
}
