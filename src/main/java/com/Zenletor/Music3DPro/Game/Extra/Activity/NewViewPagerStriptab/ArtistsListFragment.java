/*
 * Shows the library's artists in a searchable list and runs artist actions chosen from a two-stage
 * context menu. The list gets a copy of player.playlistProvider.queue.artists, with click and
 * long-click listeners, a search watcher and an adapter action listener. The first menu (menuMode
 * 0) offers play, play next and queue actions on selectedArtist. The second menu (menuMode 1)
 * lists stored playlists to add the artist's songs to. Song lists are queried only when first
 * needed and kept on the Artist, and the list's scroll state is kept on the shared Player in
 * savedPlaylistState.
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
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

public class ArtistsListFragment extends Fragment {

    /**
     * Application object, cast from the activity's application context; it holds the shared queue,
     * handler, dispatcher and saved list state.
     */
    Player player;

    ListView listView;
    ArtistsListAdapter adapter;
    private EditText searchBox;
    /**
     * Root entries are told apart by item id within group 0; playlist entries use playlistGroupId,
     * with the playlist id as item id and -1 for the new-playlist entry.
     */
    public final int rootGroupId = 0;
    private final String menuPlayLabel = "Play";
    private final String menuPlayNextLabel = "Play next";
    private final String menuAddToNowPlayingLabel = "Add to Now Playing...<queue>";
    private final String menuAddToPlaylistLabel = "Add to Playlist...";
    private final int menuPlayId = 0;
    private final int menuPlayNextId = 6;
    private final int menuAddToNowPlayingId = 1;
    private final int menuAddToPlaylistId = 2;
    private final int songGroupId = 0;
    private final int playlistGroupId = 1;

    /**
     * 0 builds the artist action menu and 1 the playlist chooser; any other value adds no entries.
     */
    int menuMode = 0;

    /**
     * Artist that the menu actions use; each action method returns without effect while this is
     * null.
     */
    Artist selectedArtist = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.getPosition(this.getArguments());
        player =(Player)(getActivity().getApplicationContext());

        listView = (ListView) view.findViewById(R.id.listview);

        // The adapter and listeners share their own copy of the queue's artists, taken at this
        // moment.
        List<Artist> artList = new ArrayList<Artist>();
        artList.addAll(player.playlistProvider.queue.artists);

        adapter = new ArtistsListAdapter(this.getActivity(), artList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ArtistItemClickListener(this,artList));

        //search
        searchBox = (EditText) view.findViewById(R.id.search_song);
        searchBox.addTextChangedListener(new ArtistSearchWatcher(this));
        // Setting the text to itself fires the watcher, so any text already in the box is applied
        // as a filter straight away.
        searchBox.setText(searchBox.getText());//intia search box

        listView.setOnItemClickListener(new ArtistListItemClickListener(this,artList));

        listView.setOnItemLongClickListener(new ArtistsLongClickListener(this, artList));

        adapter.setActionListener(new ArtistSelectionHandler(this));

        // Restores the position saved by saveListState; the value lives on Player, so it can come
        // from an earlier view.
        if(player.savedPlaylistState != null){
            listView.onRestoreInstanceState(player.savedPlaylistState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can hide a page without pausing it, so the state is also saved when the page
        // becomes hidden.
        if (!isVisibleToUser) {
            saveListState();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
        super.onCreateContextMenu(menu, v, menuInfo);
        if(menuMode ==0){
            menu.setHeaderIcon(R.drawable.ic_launcher);
            menu.setHeaderTitle("Edit:" + (selectedArtist != null ? selectedArtist.artistName:""));
            menu.add(rootGroupId, menuPlayId, 0, menuPlayLabel);
            menu.add(rootGroupId, menuPlayNextId, 0, menuPlayNextLabel);
            menu.add(rootGroupId, menuAddToNowPlayingId, 0, menuAddToNowPlayingLabel);
            menu.add(rootGroupId, menuAddToPlaylistId, 0, menuAddToPlaylistLabel);
        }else if(menuMode ==1){
            menu.setHeaderTitle("Choose playlist:");
            menu.add(playlistGroupId, -1, 0, "+New playlist...");

            List<ArtistEntry> plList = player.playlistProvider.queue.playlists;
            if(plList.size()>0){
                for(int i=0; i< plList.size(); i++){
                    // The Now Playing playlist is left out of the chooser, since the root menu has
                    // a separate entry for it.
                    if(!plList.get(i).name.equalsIgnoreCase("\0Now Playing...")){
                        // The item id is the playlist id cast to int, but selection is later
                        // resolved by title.
                        menu.add(playlistGroupId,(int)plList.get(i).id, 0,plList.get(i).name);
                    }
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context item callbacks are offered to each fragment in the activity; this check makes
        // only the visible page act.
        if (getUserVisibleHint()) {
            switch (item.getGroupId()) {

                case rootGroupId:
                    switch (item.getItemId()) {
                        case menuPlayId: {
                            playArtist();

                            return true;
                        }
                        case menuPlayNextId: {playNext(); return true;}
                        case menuAddToNowPlayingId: {addToNowPlaying(); return true;}
                        case menuAddToPlaylistId: {
                            // The runnable is queued on player.handler instead of being run inside
                            // this callback.
                            player.handler.postDelayed(new ArtistsMenuRunnable(this), 0);// show list
                            return true;
                        }
                        default:
                            return true;
                    }
                case playlistGroupId: {
                    switch (item.getItemId()) {
                        case -1: {showNewPlaylistDialog(); break;}
                        // Any entry other than -1 is a stored playlist, so its title becomes the
                        // name passed to addToPlaylist.
                        default: addToPlaylist("" + item.getTitle());break;
                    }
                    return true;
                }
            }
        }
        // Reached when the page is hidden or the group matches neither menu.
        return super.onContextItemSelected(item);
    }

    private void saveListState() {
        if (listView != null) {
            // Kept on Player, so the position outlives this fragment's view.
            player.savedPlaylistState = listView.onSaveInstanceState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView !=null){
            // Paired with the unregister in onPause, so only a resumed fragment shows the
            // long-press menu. Unlike the album grid, onViewCreated does not register the list, so
            // registration happens only here.
            registerForContextMenu(listView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveListState();
        if (listView !=null){
            unregisterForContextMenu(listView);
        }
    }

    /**
     * Queries and sorts the artist's songs once, caching them on the artist; the play and playlist
     * actions query without sorting. The queue's history is replaced with these songs, then
     * SongsSubList opens titled with the artist's name and the fixed art text "Artist".
     */
    void openArtist(final Artist artist) {
        if(artist.songs == null) {
            artist.songs = MediaQuery.querySongsByArtist(getActivity().getContentResolver(), artist);
            PlayerQueue.sortSongs(artist.songs);
        }
        player.playlistProvider.queue.history.clear();
        player.playlistProvider.queue.history.addAll(artist.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("SUB_LIST_TITLE",artist.artistName);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE","Artist");
        startActivityForResult(intent, 0);
    }

    /**
     * Plays every song of the artist from the first one; with five songs, all five go to playAll
     * and song one becomes the current track.
     */
    private void playArtist(){
        if(selectedArtist !=null) {
            if (selectedArtist.songs == null) {
                selectedArtist.songs = MediaQuery.querySongsByArtist(getActivity().getContentResolver(), selectedArtist);
            }
            // An artist whose songs are all left out (clips under 15 s) plays nothing.
            if (selectedArtist.songs.size() == 0) return;
            player.playlistProvider.queue.playAll(selectedArtist.songs, (Track) (selectedArtist.songs.get(0)));
            player.setCurrentTrack((Track) (selectedArtist.songs.get(0)));
        }
    }

    /**
     * Passes the artist's songs to the queue's enqueue and confirms this with a short toast.
     */
    private void playNext(){
        if(selectedArtist !=null) {
            if (selectedArtist.songs == null) {
                selectedArtist.songs = MediaQuery.querySongsByArtist(getActivity().getContentResolver(), selectedArtist);
            }
            player.playlistProvider.queue.enqueue(selectedArtist.songs);
            Toast.makeText(this.getContext(), "Play next: " + selectedArtist.artistName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the artist's songs to the stored Now Playing playlist, reloads and sorts the cached
     * playlists so the chooser menu matches storage, then has the dispatcher run
     * ArtistsPlayerListener.
     */
    private void addToNowPlaying(){
        if(selectedArtist !=null) {
            long nowPlayingPlId = MediaQuery.findPlaylistId(getActivity().getContentResolver(),"\0Now Playing...") ;
            if(selectedArtist.songs == null) {
                selectedArtist.songs = MediaQuery.querySongsByArtist(getActivity().getContentResolver(), selectedArtist);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), nowPlayingPlId, selectedArtist.songs);
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            player.actionDispatcher.perform(new ArtistsPlayerListener(this));
            Toast.makeText(getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as addToNowPlaying for the playlist found by this name; the dispatcher step runs
     * only when the name matches Now Playing, ignoring case.
     */
    private void addToPlaylist(String playlistName){
        if(selectedArtist !=null) {
            long nowPlayingPlId = MediaQuery.findPlaylistId(getActivity().getContentResolver(), playlistName);
            if (selectedArtist.songs == null) {
                selectedArtist.songs = MediaQuery.querySongsByArtist(getActivity().getContentResolver(), selectedArtist);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), nowPlayingPlId, selectedArtist.songs);
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            if(playlistName.equalsIgnoreCase("\0Now Playing...")) {
                player.actionDispatcher.perform(new ArtistsQueueListener(this));
            }
            Toast.makeText(getActivity(), "Added to: " + playlistName, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The OK listener gets both the edit box and the dialog, so it can read the typed name and
     * close the dialog.
     */
    private void showNewPlaylistDialog() {
        if(selectedArtist !=null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.new_edit_box);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            final EditText et = (EditText) dialog.findViewById(R.id.edit);
            TextView title = (TextView) dialog.findViewById(R.id.box_title);
            title.setText("New Playlist");
            Button button_ok = (Button) dialog.findViewById(R.id.box_btn_ok);
            button_ok.setOnClickListener(new ArtistsPlaylistDialogOkListener(this, et, dialog));
            Button button_cancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
            button_cancel.setOnClickListener(new DialogCancelListener(this, dialog));

            dialog.show();
        }
    }
}
