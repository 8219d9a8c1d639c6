/*
 * When the confirm view is tapped, deletes the fragment's selected playlist from the media store.
 * It then reloads the queue's playlist list, sorts it, reloads the fragment's list while keeping
 * its scroll state, shows a toast and closes the dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PlaylistDeleteListener implements View.OnClickListener {

    final Dialog dialog;
    final PlaylistsListFragment fragment;

    PlaylistDeleteListener(PlaylistsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.deletePlaylist(fragment.getActivity().getContentResolver(), fragment.selectedPlaylist.id);
        // The shared playlists list is cleared and refilled in place, so code holding this same
        // list object sees the new contents without being handed a new reference.
        fragment.player.playlistProvider.queue.playlists.clear();
        fragment.player.playlistProvider.queue.playlists.addAll(com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery.queryPlaylists(fragment.getActivity().getContentResolver()));
        com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue.sortPlaylists(fragment.player.playlistProvider.queue.playlists);
        // Keep the scroll position across the reload
        fragment.player.savedSearchState = fragment.listView.onSaveInstanceState();
        fragment.loadPlaylists();
        // selectedPlaylist still refers to the deleted entry here, so its name is still available
        // for the message.
        Toast.makeText(fragment.getActivity(), "Delete:" + fragment.selectedPlaylist.name, Toast.LENGTH_LONG).show();
        dialog.cancel();
    }
}
