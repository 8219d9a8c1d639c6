/*
 * Shows the library's albums in a searchable grid and runs album actions chosen from a two-stage
 * context menu. The grid gets a copy of player.playlistProvider.queue.albums, plus item,
 * long-click and pick listeners and a search watcher; refreshList rebuilds all of these after a
 * cover is changed. The first menu (menuMode 0) offers play, cover editing, play next and queue
 * actions on selectedAlbum. The second menu (menuMode 1) lists stored playlists to add the album
 * to. An album's songs are queried only when first needed and then kept on the Album, and the
 * grid's scroll state is kept on the shared Player between visits.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService;
import com.Zenletor.Music3DPro.Game.Extra.util.MediaUtils;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumsListFragment extends Fragment {

    /**
     * Application object, cast from the activity's application context in onViewCreated; it holds
     * the shared queue, handler, action dispatcher and saved grid state.
     */
    Player player;

    GridView gridView;
    private EditText searchBox;
    private AlbumsSearchWatcher searchWatcher;
    /**
     * The group id and item id together identify the chosen menu entry. rootGroupId and
     * songGroupId are both 0, so root entries are told apart by item id alone. Playlist entries
     * use playlistGroupId, with each playlist's id as the item id.
     */
    public final int rootGroupId = 0;
    private final String menuPlayLabel = "Play";
    private final String menuEditCoverLabel = "Edit Cover Art";
    private final String menuPlayNextLabel = "Play next";
    private final String menuAddToNowPlayingLabel = "Add to Now Playing...<queue>";
    private final String menuAddToPlaylistLabel = "Add to Playlist...";
    private final int menuPlayId = 0;
    private final int menuEditCoverId = 7;
    private final int menuPlayNextId = 6;
    private final int menuAddToNowPlayingId = 1;
    private final int menuAddToPlaylistId = 2;
    private final int songGroupId = 0;
    private final int playlistGroupId = 1;

    /**
     * Chooses which menu onCreateContextMenu builds: 0 for album actions, 1 for the playlist
     * chooser. Any other value adds no entries.
     */
    int menuMode = 0;

    /**
     * Album that every context menu action works on; each action method does nothing while this is
     * null.
     */
    Album selectedAlbum = null;

    /**
     * Lets onActivityResult tell the cover picker's result apart from the SongsSubList launch,
     * which uses request code 0.
     */
    private final int editCoverRequestCode = 1900;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grid_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.getPosition(this.getArguments());
        // The application must be a Player; otherwise this cast throws ClassCastException.
        player = (Player)getActivity().getApplicationContext();

        gridView = (GridView) view.findViewById(R.id.gridview);
        this.registerForContextMenu(gridView);

        // The adapter and listeners get their own list, copied from the queue at this moment, so
        // later queue changes appear only after refreshList builds a new copy.
        List<Album> aList = new ArrayList<Album>();
            aList.addAll(player.playlistProvider.queue.albums);
        AlbumGridAdapter adapter = new AlbumGridAdapter(this.getActivity(), aList);

        gridView.setAdapter(adapter);
        gridView .setOnItemClickListener(new AlbumsItemClickListener(this,aList));

        //search
        searchBox = (EditText) view.findViewById(R.id.search_song);
        searchWatcher = new AlbumsSearchWatcher(this,adapter);
        searchBox.addTextChangedListener(searchWatcher);
        // Setting the text to itself fires the watcher's callbacks, so a query that is already
        // typed filters the new adapter at once.
        searchBox.setText(searchBox.getText());//intia search box

        gridView.setOnItemClickListener(new AlbumsItemChooseListener(this, aList));
        gridView.setOnItemLongClickListener(new AlbumsItemLongClickListener(this,aList));
        adapter.setListener(new AlbumsPickCallback(this));
        // Restores the scroll position last saved by saveListState, which may come from an earlier
        // view of this fragment.
        if(player.savedListState != null){
            gridView.onRestoreInstanceState(player.savedListState);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can hide a page without pausing it, so the scroll state is also saved here, when
        // the page stops being visible.
        if (!isVisibleToUser) {
            saveListState();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
        super.onCreateContextMenu(menu, v, menuInfo);
        if(menuMode ==0){
            menu.setHeaderIcon(R.drawable.ic_launcher);
            // With no album selected, the header reads just "Edit:".
            menu.setHeaderTitle("Edit:" + (selectedAlbum != null ? selectedAlbum.albumName : ""));
            menu.add(rootGroupId, menuPlayId, 0, menuPlayLabel);
            menu.add(rootGroupId, menuEditCoverId, 0, menuEditCoverLabel);
            menu.add(rootGroupId, menuPlayNextId, 0, menuPlayNextLabel);
            menu.add(rootGroupId, menuAddToNowPlayingId, 0, menuAddToNowPlayingLabel);
            menu.add(rootGroupId, menuAddToPlaylistId, 0, menuAddToPlaylistLabel);
        }else if(menuMode ==1){
            menu.setHeaderTitle("Choose playlist:");
            // Item id -1 marks the new-playlist entry for onContextItemSelected.
            menu.add(playlistGroupId, -1, 0, "+New playlist...");

            List<ArtistEntry> plList = player.playlistProvider.queue.playlists;
            if(plList.size()>0){
                for(int i=0; i< plList.size(); i++){
                    // The Now Playing playlist, matched case-insensitively by the same name that
                    // addToNowPlaying looks up, is left out here because the root menu has its own
                    // entry for it.
                    if(!plList.get(i).name.equalsIgnoreCase("\0Now Playing...")){
                        // The playlist id is cast to int to serve as the item id, but a selection
                        // is later resolved by the item's title, not by this id.
                        menu.add(playlistGroupId,(int)plList.get(i).id, 0,plList.get(i).name);
                    }
                }
            }
        }


    }

    /**
     * Replaces the grid's adapter and listeners with new ones built on a fresh copy of the queue's
     * albums. This is how a changed cover appears, and the saved scroll position is reapplied
     * afterwards.
     */
    private void refreshList(){
        List<Album> aList = new ArrayList<Album>();
        aList.addAll(player.playlistProvider.queue.albums);
        AlbumGridAdapter adapter = new AlbumGridAdapter(this.getActivity(), aList);

        gridView.setAdapter(adapter);
        gridView .setOnItemClickListener(new AlbumsItemPlayListener(this,aList));

        //search: the new grid's watcher replaces the old one
        searchBox.removeTextChangedListener(searchWatcher);
        searchWatcher = new AlbumsSearchWatcher(this,adapter);
        searchBox.addTextChangedListener(searchWatcher);
        searchBox.setText(searchBox.getText());//intia search box

        gridView.setOnItemClickListener(new AlbumsItemOpenListener(this, aList));
        gridView.setOnItemLongClickListener(new AlbumsItemHoldListener(this,aList));
        adapter.setListener(new AlbumsSelectCallback(this));
        if(player.savedListState != null){
            gridView.onRestoreInstanceState(player.savedListState);
        }
    }

    /**
     * The picked image comes back to onActivityResult under editCoverRequestCode.
     */
    private void openImagePicker(){
        Intent intent = new Intent();
// Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
// Always show the chooser (if there are multiple options available)
        startActivityForResult(Intent.createChooser(intent, "Edit Album Cover"), editCoverRequestCode);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context item callbacks are offered to each fragment in the activity, so only the page
        // the user can see acts on the selection; hidden pages pass it to super.
        if (getUserVisibleHint()) {
            switch (item.getGroupId()) {

                case rootGroupId:
                    switch (item.getItemId()) {
                        case menuPlayId: {
                            playAlbum();
                            return true;
                        }
                        case menuEditCoverId: {
                            openImagePicker();
                            return true;
                        }
                        case menuPlayNextId: {
                            playNext();
                            return true;
                        }
                        case menuAddToNowPlayingId: {
                            addToNowPlaying();
                            return true;
                        }
                        case menuAddToPlaylistId: {
                            // Posting queues the runnable on player.handler rather than running it
                            // inside this menu callback.
                            player.handler.postDelayed(new AlbumsContextMenuRunnable(this), 0);// show list
                            return true;
                        }
                        default:
                            // Unknown root items are still reported as handled.
                            return true;
                    }
                case playlistGroupId: {
                    switch (item.getItemId()) {
                        case -1: {showNewPlaylistDialog(); break;}
                        // Any other entry is a stored playlist, and its title is the name that
                        // addToPlaylist looks up.
                        default: addToPlaylist("" + item.getTitle());break;
                    }
                        return true;
                }
            }
        }
        // Reached when the page is not visible or the group id matches neither menu.
        return super.onContextItemSelected(item);
    }

    private void saveListState() {
        if (gridView != null) {
            // The state is stored on the shared Player rather than on the fragment, so it survives
            // the fragment's view being rebuilt.
            player.savedListState = gridView.onSaveInstanceState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gridView !=null){
            // Re-registers the grid that onPause unregistered, so only a resumed fragment receives
            // long-press menus.
            registerForContextMenu(gridView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveListState();
        if (gridView !=null){
            unregisterForContextMenu(gridView);
        }
    }

    /**
     * Loads and sorts the album's songs on first use, then caches them on the album. playAlbum,
     * playNext and the playlist actions also load them but do not sort. The queue's history is
     * replaced with these songs before SongsSubList is started with the album's name and art.
     */
    void openAlbum(final Album album) {
        if(album.songs == null) {
            album.songs = MediaQuery.querySongsByAlbum(getActivity().getContentResolver(), album);
            PlayerQueue.sortSongs(album.songs);
        }
        player.playlistProvider.queue.history.clear();
        player.playlistProvider.queue.history.addAll(album.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("SUB_LIST_TITLE",album.albumName);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE",album.albumArt);
        startActivityForResult(intent, 0);
    }

    /**
     * Starts playback of the whole album from its first song. For a three-song album, all three go
     * to playAll and the first one becomes the current track.
     */
    private void playAlbum(){
        if(selectedAlbum !=null) {
            if (selectedAlbum.songs == null) {
                selectedAlbum.songs = MediaQuery.querySongsByAlbum(getActivity().getContentResolver(), selectedAlbum);
            }
            // An album whose songs are all left out (clips under 15 s) plays nothing.
            if (selectedAlbum.songs.size() == 0) return;
            player.playlistProvider.queue.playAll(selectedAlbum.songs, (Track) (selectedAlbum.songs.get(0)));
            player.setCurrentTrack((Track) (selectedAlbum.songs.get(0)));
        }
    }

    /**
     * Hands every song of the selected album to the queue's enqueue and confirms this with a short
     * toast.
     */
    private void playNext(){
        if(selectedAlbum !=null) {
            if (selectedAlbum.songs == null) {
                selectedAlbum.songs = MediaQuery.querySongsByAlbum(getActivity().getContentResolver(), selectedAlbum);
            }
            player.playlistProvider.queue.enqueue(selectedAlbum.songs);
            Toast.makeText(this.getContext(), "Play next: " + selectedAlbum.albumName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the album's songs to the stored Now Playing playlist, then reloads the cached
     * playlist list from the content resolver and sorts it. This keeps the playlist chooser menu
     * in step with storage before the dispatcher runs AlbumsServiceCallback.
     */
    private void addToNowPlaying(){
        if(selectedAlbum !=null) {
            long nowPlayingPlId = MediaQuery.findPlaylistId(getActivity().getContentResolver(),"\0Now Playing...") ;
            if(selectedAlbum.songs == null) {
                selectedAlbum.songs = MediaQuery.querySongsByAlbum(getActivity().getContentResolver(), selectedAlbum);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), nowPlayingPlId, selectedAlbum.songs);
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            player.actionDispatcher.perform(new AlbumsServiceCallback(this));
            Toast.makeText(getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Like addToNowPlaying, but the target is the playlist found by name; the variable holds that
     * playlist's id, whatever the name is.
     */
    private void addToPlaylist(String playlistName){
        if(selectedAlbum !=null) {
            long nowPlayingPlId = MediaQuery.findPlaylistId(getActivity().getContentResolver(), playlistName);
            if (selectedAlbum.songs == null) {
                selectedAlbum.songs = MediaQuery.querySongsByAlbum(getActivity().getContentResolver(), selectedAlbum);
            }
            MediaQuery.appendSongs(getActivity().getContentResolver(), nowPlayingPlId, selectedAlbum.songs);
            player.playlistProvider.queue.playlists.clear();
            player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
            PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
            // The dispatcher callback runs only when the target is the Now Playing playlist,
            // compared case-insensitively.
            if(playlistName.equalsIgnoreCase("\0Now Playing...")) {
                player.actionDispatcher.perform(new AlbumsQueueCallback(this));
            }
            Toast.makeText(getActivity(), "Added to: " + playlistName, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a name-entry dialog; its OK listener gets the edit box and the dialog, and either
     * listener receives the dialog to act on.
     */
    private void showNewPlaylistDialog() {
        if(selectedAlbum !=null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.new_edit_box);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            final EditText et = (EditText) dialog.findViewById(R.id.edit);
            TextView title = (TextView) dialog.findViewById(R.id.box_title);
            title.setText("New Playlist");
            Button button_ok = (Button) dialog.findViewById(R.id.box_btn_ok);
            button_ok.setOnClickListener(new AlbumsAddToPlaylistListener(this,et, dialog));
            Button button_cancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
            button_cancel.setOnClickListener(new AlbumsCancelClickListener(this,dialog));

            dialog.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent resultIntent) {
        // A cancelled pick or any other request code is ignored.
        if (requestCode == editCoverRequestCode && resultCode == Activity.RESULT_OK) {
            if (resultIntent != null && resultIntent.getData() !=null) {
                Uri imageUri = resultIntent.getData();
                // The playing track's album is looked up before the art changes, to see whether
                // the edited album is the one now playing.
                Track cTrack = Player.getInstance().currentTrack;
                Album cAlbum = null;
                if(cTrack !=null){
                    cAlbum = MediaUtils.findAlbum(cTrack);
                }
                if(selectedAlbum !=null) {
                    String path = MediaUtils.getPathFromUri(getContext(), imageUri);
                    System.out.println("abcxyz" + path);
                    MediaUtils.setAlbumArt(getContext(), path, selectedAlbum);
                    // Rebuilds the grid so the new cover is shown.
                    refreshList();

                    // Albums are compared by albumId, not by object, since findAlbum may return a
                    // different Album instance. If the edited album is the one playing, the remote
                    // control is unregistered, the game is reset and the new art is loaded, and
                    // only then is the remote control registered again and the visualizer
                    // re-selected.
                    if(cAlbum !=null && selectedAlbum.albumId == cAlbum.albumId){
                        ((ProPlayerService)Player.getInstance().service).unregisterRemoteControl();
                        Player.getInstance().game.reset();
                        Player.getInstance().artPath = path;
                        Player.getInstance().loadArt(path);
                        ((ProPlayerService)Player.getInstance().service).registerRemoteControl();
                        Player.getInstance().visualizer.select(Player.getInstance().game,0,false);
                    }
                }
            }
        }
    }
}
