/*
 * Lists tracks copied from the player's queue history, filters them through a search box, and
 * plays the one the user picks. A per-song context menu offers queueing, playlists, removal,
 * deletion, ringtone and sharing. Shared state lives on the Player application object: the queue,
 * its playlists, the current track, a saved scroll position and the action dispatcher. With the
 * "From" extra set to "GameScreen", a pick only syncs the queue's indexes and the scroll position
 * goes to play.savedGenreState; otherwise all listed tracks are queued and the scroll position
 * goes to listState. Every menu action reads selectedSong and does nothing while it is null.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.store.StoreItem;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.ads.ViewAdManager;
import com.JokerN.BestMusicPlayer3D.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SongsSubList extends Activity {

    /**
     * Stays -1 unless the launching intent carries PlayListIdExtra; any other value makes the
     * remove entry read "Remove from playlist".
     */
    long playlistId = -1;
    private ViewAdManager adManager;
    /**
     * True only when the random draw in onCreate requested an interstitial; returnSelection and
     * onDestroy also need the ad manager to report it loaded before showing it.
     */
    private boolean interstitialRequested = false;
    /**
     * The application object, cast in onCreate; most of the state this screen reads or changes
     * lives on it.
     */
    Player play;
    private EditText searchBox;
    private SubListSearchWatcher searchWatcher;
    /**
     * Scroll position used when the list was not opened from the game screen; playNext saves it
     * and refreshList restores it onto the rebuilt adapter.
     */
    Parcelable listState = null;
    public ContentResolver resolver;

    ListView listView;

    /**
     * Backing list for the first adapter only; refreshList builds its own list and leaves this
     * field untouched.
     */
    ArrayList songs;

    TrackListAdapter songAdapter;

    /**
     * Display text only: onContextItemSelected dispatches on the item IDs below, so renaming a
     * label changes nothing else.
     */
    private final String menuPlayLabel = "Play";
    private final String menuPlayNextLabel = "Play next";
    private final String menuAddToNowPlayingLabel = "Add to Now Playing...<queue>";
    private final String menuAddToPlaylistLabel = "Add to Playlist...";
    private final String menuRemoveFromListLabel = "Remove from list";
    private final String menuRemoveFromPlaylistLabel = "Remove from playlist";
    private final String menuRemoveFromQueueLabel = "Remove from queue";
    private final String menuDeleteFromDeviceLabel = "Delete from device!!!";
    private final String menuSetRingtoneLabel = "Set as Ringtone";
    private final String menuShareLabel = "Share";
    
    
    /**
     * Item IDs for the song menu, group 0. They must stay distinct because onContextItemSelected
     * switches on them; their numeric values do not set menu position, since every item is added
     * with order 0.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_PLAY_NEXT = 6;
    
    private final int MENU_ADD_TO_NOW_PLAYING = 1;
    private final int MENU_ADD_TO_PLAYLIST = 2;
    private final int MENU_REMOVE = 3;
    private final int MENU_DELETE_FROM_DEVICE = 4;
    private final int MENU_SET_RINGTONE = 5;
    private final int MENU_SHARE = 7;

    /**
     * Chooses which menu onCreateContextMenu builds; the playlist picker uses group 1, so its
     * playlist IDs cannot be mistaken for song-menu IDs.
     */
    private final int MODE_SONG_MENU = 0;
    private final int MODE_PLAYLIST_MENU = 1;

    int menuMode = MODE_SONG_MENU;

    /**
     * The track the context menu acts on; while it is null no menu action does anything.
     */
    Track selectedSong = null;

    /**
     * Static entry point for the helper listener classes; it forwards to returnSelection, which
     * ends the activity.
     */
    static void onSongSelected(SongsSubList list, Track track) {
        list.returnSelection(track);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        
        getWindow().setFlags(67108864, 67108864);// 在手机状态栏上方创建一个全透明的窗口;
        // Lets the list appear over the lock screen and keeps the screen from sleeping while it is
        // open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.new_songs_sub_list);
        // The title text is optional; without the extra the layout's own text stays.
        if (getIntent().hasExtra("SUB_LIST_TITLE")) {
        TextView tvtitle = (TextView) findViewById(R.id.sub_list_title);
        tvtitle.setText(getIntent().getStringExtra("SUB_LIST_TITLE"));
        }
        // The icon is picked by an exact, case-sensitive match on the category name; any other
        // value leaves the layout's image.
        if (getIntent().hasExtra("SUB_LIST_ART_TITLE_TITLE")) {
        ImageView sub_list_art_title = (ImageView) findViewById(R.id.sub_list_title_art);
        String art = getIntent().getStringExtra("SUB_LIST_ART_TITLE_TITLE");
    if (art != null) {
			if (art.equals("Folder")) {
				sub_list_art_title.setImageResource(R.drawable.dir48);
			} else if (art.equals("Artist")) {
				sub_list_art_title.setImageResource(R.drawable.artist48);
			} else if (art.equals("Genre")) {
				sub_list_art_title.setImageResource(R.drawable.genre48);
			} else if (art.equals("Playlist")) {
				sub_list_art_title.setImageResource(R.drawable.list64);
			}
		}
        }

        if (getIntent() != null) {
            // -1 is also the default getLongExtra returns, so playlistId keeps its meaning of no
            // playlist.
            if (getIntent().hasExtra("PlayListIdExtra")) {
                this.playlistId = getIntent().getLongExtra("PlayListIdExtra", -1);
            }
        }

        resolver = getContentResolver();
        // Requires the application class to be Player; any other class fails this cast at startup.
        play = ((Player) getApplicationContext());
        
        if (play.autoPlay) {
            // Reads the first store item, so play.storage.items must not be empty when autoPlay is
            // set.
            boolean z = ((StoreItem) play.storage.items.get(0)).purchased;
            if (!z) {
                LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdEELayout);
            }
            this.adManager = new ViewAdManager(this, null, "", "");
       	 // The chance of requesting an interstitial is density / 4. For example, a density of 2.0
       	 // gives 0.5, about half of launches; 4.0 or more always requests one, and 0 never does.
       	 // The setting must be stored as a Float or the cast fails.
       	 float density = ((Float) play.settings.get(PrefKeys.densityAds));
       		  if (Math.random() < (double) (density / 4.0f)) {
                this.interstitialRequested = true;
                adManager.loadInterstitial(null);
            }
        }

        listView = (ListView) findViewById(R.id.songs_sub_list_view);

        // Hooks the list into the activity's context-menu callbacks below.
        registerForContextMenu(listView);

        listView.setVisibility(View.VISIBLE);

        songs = new ArrayList();

        songAdapter = new TrackListAdapter(this, songs);
        listView.setAdapter(songAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // Fills the adapter from the queue history held by the application; the search box filters
        // this content.
        songAdapter.addTracks(((Player) getApplicationContext()).playlistProvider.queue.history);
        // Row taps and long presses go to helper classes that receive this activity; refreshList
        // later replaces both.
        listView.setOnItemClickListener(new SubListItemClickListener(this));

		listView.setOnItemLongClickListener(new SubListSongLongClickListener(
				this));

        // The watcher is kept in a field so refreshList can remove it before adding its
        // replacement.
        searchBox = (EditText) findViewById(R.id.search_song_);
        searchWatcher = new SubListSearchWatcher(this);
        searchBox.addTextChangedListener(searchWatcher);
        
        songAdapter.setTrackActionListener(new SongsPlayerCallback(this));
        
        // Restores the earlier scroll position only on a return to the game-screen list, and only
        // when one was saved.
        if (play.savedGenreState != null) {
    		if (getIntent().hasExtra("From")) {
				String fromWhere = getIntent().getStringExtra("From");
				if (fromWhere.equalsIgnoreCase("GameScreen")) {
					listView.onRestoreInstanceState(play.savedGenreState);
				}
			}
    	}
        
        // Art loads only once the player service exists; otherwise the header keeps the icon
        // chosen above.
        if(play!=null){
			if(play.service!=null){
				applyBackgroundArt();
			}
		}
    }
    
    /**
     * Loads the player's art into both the full background and the header image, replacing the
     * category icon chosen in onCreate.
     */
    private void applyBackgroundArt() {
    	ImageView large = (ImageView) findViewById(R.id.sub_list_album_art_bg);
    	ImageView small = (ImageView) findViewById(R.id.sub_list_title_art);
    	
		play.loadArtInto(large);
		play.loadArtInto(small);
	}


    /**
     * Hands the chosen track to the player and closes this screen. From the game screen, the queue
     * keeps its order, its indexes are synced to state and the scroll position is saved for next
     * time. From anywhere else, the adapter's tracks replace the queue, starting at state. Either
     * way the track becomes current, the service callback is dispatched and result 2 is set.
     */
    void returnSelection(Track state) {

        if (getIntent().hasExtra("From")) {
    		String fromWhere = getIntent().getStringExtra("From");
    		if (fromWhere.equalsIgnoreCase("GameScreen")) {
    			play.savedGenreState = listView.onSaveInstanceState();
    			play.playlistProvider.queue.syncIndexes(state);
    		}else{
    			play.playlistProvider.queue.playAll(songAdapter.getAllTracks(), state);
    		}
    	}else{
			play.playlistProvider.queue.playAll(songAdapter.getAllTracks(), state);
    	}

        // playNext inserts after play.currentTrack, so it is updated here along with the queue's
        // current song.
        play.currentTrack = state;

        play.playlistProvider.queue.setCurrentSong(state);

        play.actionDispatcher.perform(new SongsServiceCallback(this, state));

        // Result 2 tells the caller a song was chosen; onBackPressed sets 1 instead.
        setResult(2);
        finish();

        // finish only schedules the close, so the interstitial can still be shown from here.
        if (interstitialRequested && adManager != null && adManager.isInterstitialLoaded()) {
            adManager.showInterstitial(null);
        }
    }

    /**
     * Rebuilt on each open; menuMode decides whether the song actions or the playlist picker is
     * shown.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        if (menuMode == MODE_SONG_MENU) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            menu.setHeaderTitle("Edit:" + ((selectedSong != null) ? selectedSong.title : ""));

            menu.add(0, MENU_PLAY, 0, menuPlayLabel); //groupId, itemId, order, title
            menu.add(0, MENU_PLAY_NEXT, 0, menuPlayNextLabel);
            menu.add(0, MENU_ADD_TO_NOW_PLAYING, 0, menuAddToNowPlayingLabel);
            menu.add(0, MENU_ADD_TO_PLAYLIST, 0, menuAddToPlaylistLabel);
            // All three remove labels share MENU_REMOVE and lead to the same confirmation dialog;
            // only the wording follows where the list came from.
            if (playlistId != -1) {
                menu.add(0, MENU_REMOVE, 0, menuRemoveFromPlaylistLabel);
            } else {
            	if (getIntent().hasExtra("From")) {
            		String fromWhere = getIntent().getStringExtra("From");
            		if (fromWhere
            				.equalsIgnoreCase("GameScreen")) {
            			menu.add(0, MENU_REMOVE, 0, menuRemoveFromQueueLabel);
            		}else{
                        menu.add(0, MENU_REMOVE, 0, menuRemoveFromListLabel);
            		}
            	}else{
                    menu.add(0, MENU_REMOVE, 0, menuRemoveFromListLabel);
            	}
            }

            menu.add(0, MENU_DELETE_FROM_DEVICE, 0, menuDeleteFromDeviceLabel);
            menu.add(0, MENU_SET_RINGTONE, 0, menuSetRingtoneLabel);
            menu.add(0, MENU_SHARE, 0, menuShareLabel);
        } else if (menuMode == MODE_PLAYLIST_MENU) {
            menu.setHeaderTitle("Choose playlist:");
            // ID -1 is reserved for the new-playlist entry; onContextItemSelected checks for it
            // before treating an item as an existing playlist.
            menu.add(1, -1, 0, "+New playlist...");  //groupId, itemId, order, title
            List<ArtistEntry> playlists = ((Player) getApplicationContext()).playlistProvider.queue.playlists;
            if (playlists.size() > 0) {
                for (int i = 0; i < playlists.size(); i++) {
                    // Hides the internal now-playing playlist, which has its own entry in the song
                    // menu.
                    if (!playlists.get(i).name.equalsIgnoreCase("\0Now Playing...")) {
                        // The item ID is the playlist ID cast to int, but the handler finds the
                        // playlist by the item's title, not by this ID.
                        menu.add(1, (int) playlists.get(i).id, 0, playlists.get(i).name);
                    }
                }
            }

        }
       

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Group 0 holds song actions and group 1 the playlist picker; other groups go to the
        // superclass, whose answer is returned.
        switch (item.getGroupId()) { //get the group ID ...
            case 0: { //song menu options.... being handled here..
                switch (item.getItemId()) {
                    case MENU_PLAY:
                        playNow();
                        break;
                    case MENU_PLAY_NEXT: {
                        playNext();
                    }
                    break;
                    case MENU_ADD_TO_NOW_PLAYING:
                        addToNowPlaying();
                        break;
                    case MENU_ADD_TO_PLAYLIST:
                       
        				// Posted with zero delay, so the runnable runs on the handler's thread
        				// after this callback has returned.
        				play.handler.postDelayed(new SubListContextMenuRunnable(this), 0);
                        break;
                    case MENU_REMOVE:
                        confirmSafeDelete();
                        break;
                    case MENU_DELETE_FROM_DEVICE:
                        confirmDeleteFromDevice();
                        break;
                    case MENU_SET_RINGTONE:
                        setAsRingtone();
                        break;
                    case MENU_SHARE:
                        shareSong();
                        break;
                }
            }
            break;
            case 1: { //playlist menu options
                switch (item.getItemId()) {
                    case -1: //new playlist...
                        showNewPlaylistDialog();
                        break;
                    default: { //some other id for a playlist.
                        // Appending "" turns the title CharSequence into a String; the playlist is
                        // then found by that name.
                        addToPlaylist(item.getTitle() + "");
                    }
                }
            }
            break;
            default: return super.onContextItemSelected(item);
        }
        return true;
    }

  
    @Override
    public void onDestroy() {
    	
    	// Saves the scroll position on the way out so a later game-screen launch can restore it.
    	if (getIntent().hasExtra("From")) {
    		String fromWhere = getIntent().getStringExtra("From");
    		if (fromWhere.equalsIgnoreCase("GameScreen")) {
    	play.savedGenreState = listView.onSaveInstanceState();
    		}
    	}

           // Also shown here, so a loaded interstitial still appears when the screen is left
           // without picking a song.
           if (this.interstitialRequested && this.adManager != null && this.adManager.isInterstitialLoaded()) {
	       		this.adManager.showInterstitial(null);
	        }
        super.onDestroy();
    }
    

    @Override
    public void onBackPressed() {
        // Result 1 marks a plain back press and must be set before super closes the activity.
        setResult(1);
        
        super.onBackPressed();
	    
    }
    


   
    /**
     * Rebuilds the list from a fresh copy of the queue history, swaps in new listeners and a new
     * search watcher, reapplies the current query, and restores the scroll position saved for this
     * launch source. The local songs list shadows the field, which keeps its onCreate content.
     */
    final void refreshList() {
    	// Does nothing until onCreate has found the list view.
    	if(listView != null) {

            List<Track> songs = new ArrayList<Track>();
            // Copied so the adapter's list is separate from the queue's own history list.
            songs.addAll(((Player) getApplicationContext()).playlistProvider.queue.history);

            songAdapter = new TrackListAdapter(this, songs);
            listView.setAdapter(songAdapter);
            listView.setOnItemClickListener(new SubListSongSelectListener(this,
					songs));
			// One watcher at a time: the new one replaces the last.
			searchBox.removeTextChangedListener(searchWatcher);
			searchWatcher = new SubListSearchWatcher(this);
			searchBox.addTextChangedListener(searchWatcher);
			// Setting the text to itself fires the watcher, so the current query filters the new
			// adapter.
			searchBox.setText(searchBox.getText());

            // Only the last setOnItemClickListener call stays in effect, so taps end up with
            // SongsItemSelectListener.
            listView.setOnItemClickListener(new SongsItemSelectListener(this, songs));
          

            listView.setOnItemLongClickListener(new SubListItemLongClickListener(this,  songs));

          

            songAdapter.setTrackActionListener(new SubListTrackActionListener(this));


    		// Game-screen launches restore play.savedGenreState and all others restore listState;
    		// a null state leaves the new adapter at the top.
    		if (getIntent().hasExtra("From")) {
    		String fromWhere = getIntent().getStringExtra("From");
    		if (fromWhere.equalsIgnoreCase("GameScreen")) {
    	          if (play.savedGenreState != null) {
    	            listView.onRestoreInstanceState(play.savedGenreState);
    	          }
    		} else if (listState != null) {
    			listView.onRestoreInstanceState(listState);
    		}
    		}else{
    		      if (listState != null) {
  	            listView.onRestoreInstanceState(listState);
  	          }
    		}
        }
    }
    

   

    /**
     * returnSelection sets the current song again, starts playback and closes this screen.
     */
    private void playNow() {
        if (selectedSong != null) {    
            ((Player)getApplicationContext()).playlistProvider.queue.setCurrentSong(selectedSong);
            returnSelection(selectedSong);
           
        }
    }

    /**
     * Inserts after play.currentTrack, the track last chosen through returnSelection. The scroll
     * position is saved before refreshList, because the rebuilt adapter would otherwise reset it.
     */
    private void playNext() {
        if (selectedSong != null) {
	        ((Player)getApplicationContext()).playlistProvider.queue.insertAfterCurrent(((Player)getApplicationContext()).currentTrack, selectedSong);
	        
	  
	        // Saved into whichever slot refreshList reads for this launch source, so the rebuilt
	        // list keeps its scroll position.
	        if (getIntent().hasExtra("From")) {
	    		String fromWhere = getIntent().getStringExtra("From");
	    		if (fromWhere.equalsIgnoreCase("GameScreen")) {
	    			play.savedGenreState = listView.onSaveInstanceState();
	    		}else{
	    			listState= listView.onSaveInstanceState();
	    		}
	    	}else{
	    		listState = listView
	    				.onSaveInstanceState();
	    	}
	
            refreshList();
           
            Toast.makeText(this, "Play next: " +selectedSong.title, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the song to the media-store playlist named "\0Now Playing...", reloads the in-memory
     * playlist list so it matches the store, then dispatches a queue append through the player.
     */
    private void addToNowPlaying() {
        if (selectedSong != null) {
            long pid = MediaQuery.findPlaylistId(getContentResolver(), "\0Now Playing...");

            MediaQuery.appendSong(getContentResolver(), pid, selectedSong);
            ((Player)getApplicationContext()).playlistProvider.queue.playlists.clear();
            ((Player)getApplicationContext()).playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getContentResolver()));
            // Sorted after the reload, so menus built later list playlists in PlayerQueue's order.
            PlayerQueue.sortPlaylists(((Player)getApplicationContext()).playlistProvider.queue.playlists);
            
       ((Player)getApplicationContext()).actionDispatcher.perform(new SubListQueueAppender(this));
            Toast.makeText(this, "Added to: Now Playing...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * name comes from the chosen menu item's title. The in-memory playlists are reloaded after the
     * append; only the now-playing list also updates the live queue.
     */
    private void addToPlaylist(String name) {
        if (selectedSong != null) {
            long pid = MediaQuery.findPlaylistId(getContentResolver(), name);
            MediaQuery.appendSong(getContentResolver(), pid, selectedSong);
            ((Player)getApplicationContext()).playlistProvider.queue.playlists.clear();
            ((Player)getApplicationContext()).playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getContentResolver()));
            PlayerQueue.sortPlaylists(((Player)getApplicationContext()).playlistProvider.queue.playlists);
            if (name.equalsIgnoreCase("\0Now Playing...")) {
                ((Player) getApplicationContext()).actionDispatcher.perform(new SubListQueueRefreshAppender(this));
            }
            Toast.makeText(this, "Added to: " + name, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens a name box for a new playlist; the OK listener gets both the edit field and the
     * dialog, while the cancel listener gets only the dialog.
     */
    private void showNewPlaylistDialog() {
        if (selectedSong != null) {
            Dialog message = new Dialog(SongsSubList.this);
            message.setContentView(R.layout.new_edit_box);
            // Color 0 is fully transparent, so only the layout's own background shows.
            message.getWindow().setBackgroundDrawable(new ColorDrawable(0)); 
            message.setCancelable(true);

            final EditText edit = (EditText) message.findViewById(R.id.edit);
            TextView title = (TextView) message.findViewById(R.id.box_title);
            title.setText("New Playlist");

            Button okBtn = (Button) message.findViewById(R.id.box_btn_ok);
            okBtn.setOnClickListener(new SubListNewPlaylistClickListener(this, edit, message));

            Button cancelBtn = (Button) message.findViewById(R.id.box_btn_cancel);
            cancelBtn.setOnClickListener(new SongsCancelButtonListener(this, message));

            message.show();

        }
    }

	/**
	 * Asks before removing the song from this list; OK hands the dialog to
	 * SubListDeleteConfirmListener, and a back press can also dismiss it.
	 */
	private void confirmSafeDelete() {
		
	        if (selectedSong != null) {
	        	
	            Dialog message = new Dialog(SongsSubList.this); // context
	            message.setContentView(R.layout.new_msg_box);
	            message.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	            message.setCancelable(true);

	            TextView contentView = (TextView) message.findViewById(R.id.content);
	            contentView.setText("This is safe delete action,the track will back when you restart your device!");

	            TextView title = (TextView) message.findViewById(R.id.box_title);
	            title.setText("Do you really want to delete?");

	            Button okBtn = (Button) message.findViewById(R.id.box_btn_ok);
	            okBtn.setOnClickListener(new SubListDeleteConfirmListener(this, message));

	            Button cancelBtn = (Button) message.findViewById(R.id.box_btn_cancel);
	            cancelBtn.setOnClickListener(new SongsCancelDialogListener(this, message));

	            message.show();
	        }
    	
    }
	
    /**
     * Same dialog layout as confirmSafeDelete, but OK goes to SongsDeleteAndAddListener.
     */
    private void confirmDeleteFromDevice() {
        if (selectedSong != null) {
            Dialog message = new Dialog(SongsSubList.this); // context
            message.setContentView(R.layout.new_msg_box);
            message.getWindow().setBackgroundDrawable(new ColorDrawable(0)); 
            message.setCancelable(true);

            TextView contentView = (TextView) message.findViewById(R.id.content);
            contentView.setText("Be careful! This action will remove song on your device when the app exit,the track will be really deleted!!!");

            TextView title = (TextView) message.findViewById(R.id.box_title);
            title.setText("Do you really want to delete?");

            Button okBtn = (Button) message.findViewById(R.id.box_btn_ok);
            okBtn.setOnClickListener(new SongsDeleteAndAddListener(this, message));

            Button cancelBtn = (Button) message.findViewById(R.id.box_btn_cancel);
            cancelBtn.setOnClickListener(new SongsCancelActionListener(this, message));

            message.show();
        }
    }

    /**
     * Copies the song into the public Ringtones directory under the fixed name ring.mp3, so each
     * call overwrites the last copy. The copy is then registered in the media store as a ringtone
     * and made the default. Any exception is logged, and the success toast is skipped.
     */
    private void setAsRingtone() {
        if (selectedSong != null) {
            File k = new File(selectedSong.path); // path to file

            File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath());

            File wallpaper = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath() + "/" + "ring.mp3");

            try {

                InputStream in = new FileInputStream(k);
                OutputStream out = new FileOutputStream(wallpaper);

                copyStream(in, out);

                in.close();
                // Flushed and closed before the file's length is read below, so the size recorded
                // matches the finished copy.
                out.flush();
                out.close();


                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, wallpaper.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, selectedSong.title);
                values.put(MediaStore.MediaColumns.SIZE, wallpaper.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                values.put(MediaStore.Audio.Media.ARTIST, selectedSong.artist);
                values.put(MediaStore.Audio.Media.DURATION, selectedSong.duration);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(wallpaper.getAbsolutePath());

                // Removes any earlier media-store row for the same path first, so repeated calls
                // do not leave duplicate ring.mp3 entries.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + wallpaper.getAbsolutePath() + "\"", null);

                Uri newUri = getContentResolver().insert(uri, values);

                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);

                Toast.makeText(this, "Set as Ringtone: " + selectedSong.title, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                // getMessage can return null; String.valueOf turns that into the text "null".
                Log.e("tag", String.valueOf(e.getMessage()));
            }


        }
    }

    /**
     * Function to transfer data from one stream into another
     *
     * @throws IOException
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 1 KB chunks until read returns -1. For example, a 2500-byte file takes writes
        // of 1024, 1024 and 452 bytes. Neither stream is closed here; the caller closes them.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Sends the song file through the system share chooser, with the track title used both as the
     * share title and in the chooser heading.
     */
    private void shareSong() {
        if (selectedSong != null) {
            Uri i = Uri.fromFile(new File(selectedSong.path));

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, i);
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, selectedSong.title + "");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Best Music Audio player for Android");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.audioapp");
            startActivity(Intent.createChooser(shareIntent, "Share: " + selectedSong.title));
        }
    }
   

}
