package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

public class PlaylistsListFragment extends Fragment {
    PlaylistAdapter adapter;
    public final int playItemId = 0;
    // 0: actions on the selected playlist, 1: choose a target playlist
    int menuMode;
    ListView listView;
    Player player;
    ArtistEntry selectedPlaylist;
    private EditText searchInput;
    private PlaylistsSearchWatcher searchWatcher;
    private final String playLabel = "Play";
    private final String playNextLabel = "Play next";
    private final String addToQueueLabel = "Add to Now Playing...<queue>";
    private final String addToPlaylistLabel = "Add to Playlist...";
    private final String deleteLabel = "Delete";
    private final int menuGroupId = 0;
    private final int playNextItemId = 6;
    private final int addToQueueItemId = 1;
    private final int addToPlaylistItemId = 2;
    private final int deleteItemId = 3;
    private final int songGroupId = 0;
    private final int playlistGroupId = 1;

    public PlaylistsListFragment() {
        this.menuMode = 0;
        this.selectedPlaylist = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_list_view, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.getPosition(getArguments());
        this.player = (Player) getActivity().getApplicationContext();
        this.listView = (ListView) view.findViewById(R.id.listview);
        this.searchInput = (EditText) view.findViewById(R.id.search_song);
    }

    final void loadPlaylists() {
        if (this.listView != null) {
            List arrayList = new ArrayList();
            arrayList.addAll(this.player.playlistProvider.queue.playlists);
            this.adapter = new PlaylistAdapter(getActivity(), arrayList);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new PlaylistsItemClickListener(this, arrayList));
            // Each load's watcher replaces the last one.
            this.searchInput.removeTextChangedListener(this.searchWatcher);
            this.searchWatcher = new PlaylistsSearchWatcher(this);
            this.searchInput.addTextChangedListener(this.searchWatcher);
            this.searchInput.setText(this.searchInput.getText());
            this.listView.setOnItemClickListener(new PlaylistsItemClickHandler(this, arrayList));
            this.listView.setOnItemLongClickListener(new PlaylistsItemLongClickListener(this, arrayList));
            this.adapter.setOnPlaylistSelectListener(new PlaylistSelectForwarder(this));
            if (this.player.savedSearchState != null) {
                this.listView.onRestoreInstanceState(this.player.savedSearchState);
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        List list;
        int i;
        if (this.menuMode == 0) {
            contextMenu.setHeaderIcon(R.drawable.ic_launcher);
            contextMenu.setHeaderTitle("Edit:" + (this.selectedPlaylist != null ? this.selectedPlaylist.name : ""));
            contextMenu.add(0, 0, 0, "Play");
            contextMenu.add(0, 6, 0, "Play next");
            contextMenu.add(0, 1, 0, "Add to Now Playing...<queue>");
            contextMenu.add(0, 2, 0, "Add to Playlist...");
            contextMenu.add(0, 3, 0, "Delete");
        } else if (this.menuMode == 1) {
            contextMenu.setHeaderTitle("Choose playlist:");
            contextMenu.add(1, -1, 0, "+New playlist...");
            list = this.player.playlistProvider.queue.playlists;
            if (list.size() > 0) {
                for (i = 0; i < list.size(); i++) {
                    if (!((ArtistEntry) list.get(i)).name.equalsIgnoreCase("\u0000Now Playing...")) {
                        contextMenu.add(1, (int) ((ArtistEntry) list.get(i)).id, 0, ((ArtistEntry) list.get(i)).name);
                    }
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        if (!getUserVisibleHint()) {
            return super.onContextItemSelected(menuItem);
        }
        switch (menuItem.getGroupId()) {
            case 0:
                switch (menuItem.getItemId()) {
                    case 0:
                        playSelectedPlaylist();
                        break;
                    case 1:
                        addSelectedToNowPlaying();
                        break;
                    case 2:
                        this.player.handler.postDelayed(new PlaylistsShowContextMenuRunnable(this), 0);
                        break;
                    case 3:
                        confirmDelete();
                        break;
                    case 6:
                        playNextSelected();
                        break;
                }
                return true;
            case 1:
                switch (menuItem.getItemId()) {
                    case -1:
                        showNewPlaylistDialog();
                        break;
                    default:
                        addSelectedToPlaylist("" + menuItem.getTitle());
                        break;
                }
                return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    private void saveListState() {
        if (this.listView != null) {
            this.player.savedSearchState = this.listView.onSaveInstanceState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            loadPlaylists();
        } else {
            saveListState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlaylists();
        if (this.listView != null) {
            registerForContextMenu(this.listView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveListState();
        if (this.listView != null) {
            unregisterForContextMenu(this.listView);
        }
    }

    void openPlaylistSongs(ArtistEntry artistEntry) {
        if (artistEntry.tracks == null) {
            artistEntry.tracks = MediaQuery.querySongsByPlaylist(getActivity().getContentResolver(), artistEntry);
        }
        this.player.playlistProvider.queue.history.clear();
        this.player.playlistProvider.queue.history.addAll(artistEntry.tracks);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("From", "non-GameScreen");
        intent.putExtra("PlayListIdExtra", artistEntry.id);
        intent.putExtra("SUB_LIST_TITLE", artistEntry.name);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE", "Playlist");
        startActivityForResult(intent, 0);
    }

    private void playSelectedPlaylist() {
        if (this.selectedPlaylist != null) {
            if (this.selectedPlaylist.tracks == null) {
                this.selectedPlaylist.tracks = MediaQuery.querySongsByPlaylist(getActivity().getContentResolver(), this.selectedPlaylist);
            }
            // An empty playlist has no first song to start from, so it plays nothing.
            if (this.selectedPlaylist.tracks.size() == 0) return;
            this.player.playlistProvider.queue.playAll(this.selectedPlaylist.tracks, (Track) this.selectedPlaylist.tracks.get(0));
            this.player.setCurrentTrack((Track) this.selectedPlaylist.tracks.get(0));
            loadPlaylists();
        }
    }

    private void playNextSelected() {
        if (this.selectedPlaylist != null) {
            if (this.selectedPlaylist.tracks == null) {
                this.selectedPlaylist.tracks = MediaQuery.querySongsByPlaylist(getActivity().getContentResolver(), this.selectedPlaylist);
            }
            this.player.playlistProvider.queue.enqueue(this.selectedPlaylist.tracks);
            Toast.makeText(getContext(), "Play next: " + this.selectedPlaylist.name, Toast.LENGTH_SHORT).show();
        }
    }

    private void addSelectedToNowPlaying() {
        if (this.selectedPlaylist != null) {
            long findPlaylistId = MediaQuery.findPlaylistId(getActivity().getContentResolver(), "\u0000Now Playing...");
            if (this.selectedPlaylist.tracks == null) {
                this.selectedPlaylist.tracks = MediaQuery.querySongsByPlaylist(getActivity().getContentResolver(), this.selectedPlaylist);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), findPlaylistId, this.selectedPlaylist.tracks);
            this.player.playlistProvider.queue.playlists.clear();
            this.player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(this.player.playlistProvider.queue.playlists);
            this.player.actionDispatcher.perform(new PlaylistsPlayerCallback(this));
            this.player.savedSearchState = this.listView.onSaveInstanceState();
            loadPlaylists();
            Toast.makeText(getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
        }
    }

    private void addSelectedToPlaylist(String str) {
        if (this.selectedPlaylist != null) {
            long findPlaylistId = MediaQuery.findPlaylistId(getActivity().getContentResolver(), str);
            if (this.selectedPlaylist.tracks == null) {
                this.selectedPlaylist.tracks = MediaQuery.querySongsByPlaylist(getActivity().getContentResolver(), this.selectedPlaylist);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), findPlaylistId, this.selectedPlaylist.tracks);
            this.player.playlistProvider.queue.playlists.clear();
            this.player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(this.player.playlistProvider.queue.playlists);
            if (str.equalsIgnoreCase("\u0000Now Playing...")) {
                this.player.actionDispatcher.perform(new PlaylistSongsAppender(this));
            }
            this.player.savedSearchState = this.listView.onSaveInstanceState();
            loadPlaylists();
            Toast.makeText(getActivity(), "Added to: " + str, Toast.LENGTH_LONG).show();
        }
    }

    private void showNewPlaylistDialog() {
        if (this.selectedPlaylist != null) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.new_edit_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            EditText editText = (EditText) dialog.findViewById(R.id.edit);
            ((TextView) dialog.findViewById(R.id.box_title)).setText("New Playlist");
            ((Button) dialog.findViewById(R.id.box_btn_ok)).setOnClickListener(new PlaylistsNewPlaylistClickListener(this, editText, dialog));
            ((Button) dialog.findViewById(R.id.box_btn_cancel)).setOnClickListener(new PlaylistsDialogCancelListener(this, dialog));
            dialog.show();
        }
    }

    private void confirmDelete() {
        if (this.selectedPlaylist != null) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.new_msg_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            ((TextView) dialog.findViewById(R.id.content)).setText("Do you really want to delete?");
            ((TextView) dialog.findViewById(R.id.box_title)).setText("Message Box");
            ((Button) dialog.findViewById(R.id.box_btn_ok)).setOnClickListener(new PlaylistDeleteListener(this, dialog));
            ((Button) dialog.findViewById(R.id.box_btn_cancel)).setOnClickListener(new PlaylistsDialogDismissListener(this, dialog));
            dialog.show();
        }
    }
}
