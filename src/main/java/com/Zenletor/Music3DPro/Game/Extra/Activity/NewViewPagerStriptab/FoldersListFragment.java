/*
 * Shows the library's folders as a searchable list and offers play, play next, add to Now Playing
 * and add to a playlist for a chosen folder through a two-stage context menu. onCreateContextMenu
 * reads selectedFolder and contextMenuMode to build either the action menu (mode 0) or the
 * playlist chooser (mode 1), and onContextItemSelected routes the chosen item to one of the
 * private actions. Those actions work on the shared Player: its queue, its cached playlist list
 * and the dispatcher. The list's scroll position is saved on Player when the tab is hidden or
 * paused, and the context menu is registered only between onResume and onPause.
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
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.JokerN.BestMusicPlayer3D.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class FoldersListFragment extends Fragment {
    /**
     * Group of the folder action items; it can serve as a case label below because it is a final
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
    FolderListAdapter adapter;
    /**
     * Any value other than 0 or 1 leaves the context menu empty.
     */
    int contextMenuMode = 0;//0:root 1:addToPlaylist...
    /**
     * Folder the menu actions apply to; each menu action does nothing while it is null.
     */
    Label selectedFolder = null;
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

        List<Label> list = new ArrayList<>();
        // Copied into a new list, so the adapter and the click listeners share this snapshot
        // rather than the queue's own folder list.
        list.addAll(player.playlistProvider.queue.folders);

        adapter = new FolderListAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FoldersItemClickListener(this,list));

        searchBox = (EditText) rootView.findViewById(R.id.search_song);
        searchBox.addTextChangedListener(new FolderSearchWatcher(this));
        // Re-assigning the current text fires the watcher just added, so the list is filtered once
        // with whatever text the box already holds.
        searchBox.setText(searchBox.getText());
        listView.setOnItemClickListener(new FoldersItemClickHandler(this,list));
        listView.setOnItemLongClickListener(new FoldersLongClickListener(this,list));
        adapter.setListener(new FolderSelectionCallback(this));


        // Restores the scroll position that saveListState stored on Player, which outlives this
        // fragment's view.
        if (player.savedAlbumState != null)
            listView.onRestoreInstanceState(player.savedAlbumState);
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
        // Mode 0 builds the action menu; its header reads e.g. "Edit:Music", or just "Edit:" when
        // no folder is selected.
        if (contextMenuMode == 0) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            menu.setHeaderTitle("Edit:" + (selectedFolder != null ? selectedFolder.label : ""));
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
                            playFolder();
                            return true;
                        case addToQueueItemId:
                            addFolderToNowPlaying();
                            return true;
                        case playNextItemId:
                            queueFolder();
                            return true;
                        case addToPlaylistItemId:
                            // Posted rather than run inline, so the playlist chooser is handled
                            // after this selection callback returns.
                            player.handler.postDelayed(new FoldersMenuRunnable(this), 0);
                            return true;
                        default:
                            // Unknown ids in the action group are consumed without doing anything.
                            return true;
                    }
                case playlistGroupId:
                    switch (item.getItemId()) {
                        case -1:
                            showNewPlaylistDialog();
                            return true;
                        default:
                            // The playlist is found again by its menu title, not by the item id.
                            addFolderToPlaylist("" + item.getTitle());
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
            player.savedAlbumState = listView.onSaveInstanceState();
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

    void openFolder(Label folder) {
        // queue.history is overwritten with the folder's items, dropping what it held, before
        // SongsSubList opens.
        player.playlistProvider.queue.history.clear();
        player.playlistProvider.queue.history.addAll(folder.items);
        Intent in = new Intent(getActivity(), SongsSubList.class);
        // A folder labelled Music gives the title ".../Music".
        in.putExtra("SUB_LIST_TITLE", ".../" + folder.label);
        in.putExtra("SUB_LIST_ART_TITLE_TITLE", "Folder");
        startActivityForResult(in, 0);
    }


    private void playFolder() {
        // An empty or missing item list is ignored because playback starts from item 0.
        if ((selectedFolder != null) && (selectedFolder.items != null) && (selectedFolder.items.size() != 0)) {
            // playAll gets the whole folder with its first track as the start, and the same track
            // is then made current on Player.
            player.playlistProvider.queue.playAll(selectedFolder.items, (Track) selectedFolder.items.get(0));
            player.setCurrentTrack((Track) selectedFolder.items.get(0));
        }
    }

    private void queueFolder() {
        if ((selectedFolder != null) && (selectedFolder.items != null) && (selectedFolder.items.size() != 0)) {
            // The whole folder goes to enqueue; the toast names it, e.g. "Play next: Music".
            player.playlistProvider.queue.enqueue(selectedFolder.items);
            Toast.makeText(getContext(), "Play next: " + selectedFolder.label, Toast.LENGTH_SHORT).show();
        }
    }

    private void addFolderToNowPlaying() {
        if (selectedFolder != null) {
            // The target is looked up by name in the media store before the item list is checked.
            long targetId = MediaQuery.findPlaylistId(this.getActivity().getContentResolver(), "\0Now Playing...");
            if (selectedFolder.items != null) {
                MediaQuery.appendSongs(this.getActivity().getContentResolver(), targetId, selectedFolder.items);
                // The cached playlist list is rebuilt from the media store and re-sorted, so the
                // chooser reflects the new contents.
                player.playlistProvider.queue.playlists.clear();
                player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(this.getActivity().getContentResolver()));
                PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
                player.actionDispatcher.perform(new FoldersPlayerListener(this));
                Toast.makeText(this.getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void addFolderToPlaylist(String title) {
        if (selectedFolder != null) {
            // Same flow as addFolderToNowPlaying, with the target found by the chosen title.
            long targetId = MediaQuery.findPlaylistId(this.getActivity().getContentResolver(), title);
            if (selectedFolder.items != null) {
                MediaQuery.appendSongs(this.getActivity().getContentResolver(), targetId, selectedFolder.items);
                player.playlistProvider.queue.playlists.clear();
                player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(this.getActivity().getContentResolver()));
                PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
                // The dispatcher is called only when the chosen playlist is Now Playing, matched
                // ignoring case.
                if (title.equalsIgnoreCase("\0Now Playing..."))
                    player.actionDispatcher.perform(new FoldersQueueListener(this));
                Toast.makeText(this.getActivity(), "Added to: " + title, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showNewPlaylistDialog() {
        if (selectedFolder != null) {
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
            ok.setOnClickListener(new FoldersPlaylistDialogOkListener(this, input, dialog));
            cancel.setOnClickListener(new FoldersDialogCancelListener(this, dialog));
            dialog.show();
        }
    }

}
