/*
 * Shows the library's genres as a searchable list with a two-stage context menu: play, play next,
 * add to Now Playing, or add to a chosen or new playlist. A genre's tracks are not loaded up
 * front; openGenre and the play and add actions query them from the media store on first use and
 * store them on the AlbumEntry, so later actions reuse that list. onCreateContextMenu reads
 * selectedGenre and contextMenuMode to pick between the action menu and the playlist chooser, and
 * onContextItemSelected dispatches to the private actions only while this tab is visible. The
 * list's scroll position is kept on the shared Player across tab switches and pauses.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.JokerN.BestMusicPlayer3D.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class GenresListFragment extends Fragment {
    /**
     * Group of the genre action items; it can serve as a case label below because it is a final
     * int with a constant initializer.
     */
    public final int defaultGroupId = 0;
    private final String playLabel = "Play";
    private final String playNextLabel = "Play next";
    private final String addToQueueLabel = "Add to Now Playing...<queue>";
    private final String addToPlaylistLabel = "Add to Playlist...";
    /**
     * Item ids within the action group; the switch in onContextItemSelected only needs them to be
     * distinct.
     */
    private final int playItemId = 0;
    private final int playNextItemId = 6;
    private final int addToQueueItemId = 1;
    private final int addToPlaylistItemId = 2;
    private final int songGroupId = 0;
    /**
     * Group of the playlist chooser, whose item ids are playlist ids, with -1 kept for the
     * new-playlist entry.
     */
    private final int playlistGroupId = 1;
    Player player;
    ListView listView;
    GenreListAdapter adapter;
    /**
     * Any value other than 0 or 1 leaves the context menu empty.
     */
    int contextMenuMode = 0;//0:root 1:addToPlaylist...
    /**
     * Genre the menu actions apply to; each menu action does nothing while it is null.
     */
    AlbumEntry selectedGenre = null;
    private EditText searchBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        FragmentPagerItem.getPosition(getArguments());

        player = (Player) this.getActivity().getApplicationContext();

        View rootView = view;

        listView = (ListView) rootView.findViewById(R.id.listview);

        List<AlbumEntry> list = new ArrayList<>();
        // Copied into a new list, so the adapter and the click listeners share this snapshot
        // rather than the queue's own genre list.
        list.addAll(player.playlistProvider.queue.genres);

        adapter = new GenreListAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GenresListItemClickListener(this,list));


        searchBox = (EditText) rootView.findViewById(R.id.search_song);
        searchBox.addTextChangedListener(new GenreSearchWatcher(this));
        // Re-assigning the current text fires the watcher just added, so the list is filtered once
        // with whatever text the box already holds.
        searchBox.setText(searchBox.getText());
        listView.setOnItemClickListener(new GenreItemClickHandler(this,list));
        listView.setOnItemLongClickListener(new GenresItemLongClickListener(this,list));
        adapter.setOnGenreSelectListener(new GenreSelectForwarder(this));

        // Restores the scroll position that saveListState stored on Player, under
        // savedArtistState.
        if (player.savedArtistState != null)
            listView.onRestoreInstanceState(player.savedArtistState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this when the tab leaves view, so the position is saved on a swipe and
        // not only on pause.
        if (!isVisibleToUser) {
            saveListState();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (contextMenuMode == 0) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            // The action menu header reads e.g. "Edit:Rock", or just "Edit:" when no genre is
            // selected.
            menu.setHeaderTitle("Edit:" + (selectedGenre != null ? selectedGenre.name : ""));
            menu.add(defaultGroupId, playItemId, 0, playLabel);
            menu.add(defaultGroupId, playNextItemId, 0, playNextLabel);
            menu.add(defaultGroupId, addToQueueItemId, 0, addToQueueLabel);
            menu.add(defaultGroupId, addToPlaylistItemId, 0, addToPlaylistLabel);
        } else if (contextMenuMode == 1) {
            menu.setHeaderTitle("Choose playlist:");
            // Item id -1 marks the entry that opens the new-playlist dialog in
            // onContextItemSelected.
            menu.add(playlistGroupId, -1, 0, "+New playlist...");
            List<ArtistEntry> list = player.playlistProvider.queue.playlists;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The Now Playing playlist is left out because it has its own action; every
                    // other playlist uses its id, cast to int, as item id and its name as title.
                    if (!(list.get(i).name.equalsIgnoreCase("\0Now Playing...")))
                        menu.add(playlistGroupId, (int) list.get(i).id, 0, list.get(i).name);
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context item events reach every fragment of the activity, so only the visible tab acts
        // on them.
        if (getUserVisibleHint()) {
            switch (item.getGroupId()) {
                case defaultGroupId:
                    switch (item.getItemId()) {
                        case playItemId:
                            playGenre();
                            return true;
                        case addToQueueItemId:
                            addGenreToNowPlaying();
                            return true;
                        case playNextItemId:
                            queueGenre();
                            return true;
                        case addToPlaylistItemId:
                            // Posted rather than run inline, so the playlist chooser is handled
                            // after this selection callback returns.
                            player.handler.postDelayed(new GenresShowContextMenuRunnable(this), 0);
                            return true;
                        default:
                            return true;
                    }
                case playlistGroupId:
                    switch (item.getItemId()) {
                        case -1:
                            showNewPlaylistDialog();
                            return true;
                        default:
                            // The playlist is found again by its menu title, not by the item id.
                            addGenreToPlaylist("" + item.getTitle());
                            return true;
                    }
            }
        }
        // Other groups, or any item while this tab is hidden, fall through to default handling so
        // another fragment can claim it.
        return super.onContextItemSelected(item);
    }

    private void saveListState() {
        // Skipped when no view exists yet, which can happen if the pager reports visibility before
        // onViewCreated.
        if (listView != null)
            player.savedArtistState = listView.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregistering in onPause, so long-presses open this fragment's menu only
        // while it is resumed.
        if (listView != null)
            registerForContextMenu(listView);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveListState();
        if (listView != null)
            unregisterForContextMenu(listView);
    }

    void openGenre(AlbumEntry genre) {

        // Only this path sorts freshly queried tracks; if a menu action loaded them first, they
        // stay in query order here.
        if (genre.tracks == null) {
            genre.tracks = MediaQuery.querySongsByGenre(this.getActivity().getContentResolver(), genre);
            PlayerQueue.sortSongs(genre.tracks);
        }
        // queue.history is overwritten with the genre's tracks, dropping what it held, before
        // SongsSubList opens.
        player.playlistProvider.queue.history.clear();
        player.playlistProvider.queue.history.addAll(genre.tracks);
        Intent in = new Intent(getActivity(), SongsSubList.class);
        // The sub-list title is the plain genre name, with "Genre" as its second title.
        in.putExtra("SUB_LIST_TITLE", genre.name);
        in.putExtra("SUB_LIST_ART_TITLE_TITLE", "Genre");
        startActivityForResult(in, 0);
    }


    private void playGenre() {
        if ((selectedGenre != null)) {
            // Loaded once and kept on the entry, so later actions skip the query.
            if (selectedGenre.tracks == null) {
                selectedGenre.tracks = MediaQuery.querySongsByGenre(this.getActivity().getContentResolver(), selectedGenre);
            }
            // Playback starts at the first track, so a genre with none plays nothing.
            if (selectedGenre.tracks.size() == 0) return;
            // playAll gets every track with the first as the start, and that track is then made
            // current on Player.
            player.playlistProvider.queue.playAll(selectedGenre.tracks, (Track) selectedGenre.tracks.get(0));
            player.setCurrentTrack((Track) selectedGenre.tracks.get(0));
        }
    }

    private void queueGenre() {
        if ((selectedGenre != null)) {
            if (selectedGenre.tracks == null) {
                // Tracks are loaded if needed and passed to enqueue whatever their count.
                selectedGenre.tracks = MediaQuery.querySongsByGenre(this.getActivity().getContentResolver(), selectedGenre);
            }
            player.playlistProvider.queue.enqueue(selectedGenre.tracks);
            Toast.makeText(getContext(), "Play next: " + selectedGenre.name, Toast.LENGTH_SHORT).show();
        }
    }

    private void addGenreToNowPlaying() {
        if (selectedGenre != null) {
            // The target is found by name before the genre's tracks are loaded.
            long targetId = MediaQuery.findPlaylistId(this.getActivity().getContentResolver(), "\0Now Playing...");
            if (selectedGenre.tracks == null) {
                selectedGenre.tracks = MediaQuery.querySongsByGenre(this.getActivity().getContentResolver(), selectedGenre);
            }
            MediaQuery.appendSongs(this.getActivity().getContentResolver(), targetId, selectedGenre.tracks);
            // The cached playlist list is rebuilt from the media store and re-sorted, so the
            // chooser reflects the new contents.
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(this.getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            player.actionDispatcher.perform(new GenresPlayerCallback(this));
            Toast.makeText(this.getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
        }
    }

    private void addGenreToPlaylist(String title) {
        if (selectedGenre != null) {
            // Same flow as addGenreToNowPlaying, with the target found by the chosen title.
            long targetId = MediaQuery.findPlaylistId(this.getActivity().getContentResolver(), title);
            if (selectedGenre.tracks == null) {
                selectedGenre.tracks = MediaQuery.querySongsByGenre(this.getActivity().getContentResolver(), selectedGenre);
            }
            MediaQuery.appendSongs(this.getActivity().getContentResolver(), targetId, selectedGenre.tracks);
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(this.getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            // The dispatcher is called only when the chosen playlist is Now Playing, matched
            // ignoring case.
            if (title.equalsIgnoreCase("\0Now Playing..."))
                player.actionDispatcher.perform(new GenresPlayerUpdateCallback(this));
            Toast.makeText(this.getActivity(), "Added to: " + title, Toast.LENGTH_LONG).show();
        }
    }

    private void showNewPlaylistDialog() {
        if (selectedGenre != null) {
            final Dialog dialog = new Dialog(this.getActivity());
            dialog.setContentView(R.layout.new_edit_box);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            final EditText input = (EditText) dialog.findViewById(R.id.edit);
            TextView title = (TextView) dialog.findViewById(R.id.box_title);
            title.setText("New Playlist");
            Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
            Button cancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
            // Both buttons get this fragment and the dialog; the OK listener also gets the text
            // field.
            ok.setOnClickListener(new GenresNewPlaylistClickListener(this, input, dialog));
            cancel.setOnClickListener(new GenresDialogCancelListener(this, dialog));
            dialog.show();
        }
    }

}
