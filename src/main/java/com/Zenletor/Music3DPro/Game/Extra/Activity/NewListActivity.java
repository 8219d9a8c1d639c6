/*
 * Shows the music library as swipeable list pages inside a full-screen, portrait-only activity.
 * All state is shared through the Player application object. Each PageFragment uses its pageType
 * to copy one of the queue's lists (songs, folders, artists, albums, genres or playlists) into an
 * adapter with search, click and long-click listeners. A long press opens a context menu that can
 * play, delete or append the item's tracks to a playlist. Each list's scroll position is parked in
 * a Player field when the page is hidden or paused and restored when its adapter is rebuilt. The
 * activity also runs banner and interstitial ads and the mini player.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.ads.ViewAdManager;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the pager and the mini player. Its fragments reach it through PageFragment's static
 * activity field.
 */
public class NewListActivity extends FragmentActivity {
	
	/**
	 * Taken by casting the application context, so the app's Application class must be a Player or
	 * onCreate throws ClassCastException.
	 */
	Player player;
	/**
	 * Becomes true only when the random draw in onCreate succeeds. It decides whether a back press
	 * tries to show the interstitial.
	 */
	boolean adShown = false;
	/**
	 * Stays null unless player.autoPlay was set when the activity was created, hence the null
	 * check in onBackPressed.
	 */
	ViewAdManager adHelper;
	
	@Override
	public void onBackPressed() {
		// The interstitial is shown only if it was drawn, the helper exists and the ad has
		// finished loading; otherwise the back press goes straight through. super is called in
		// every case, so the activity finishes either way.
		if (adShown) {
		    if (adHelper != null)
				if (adHelper.isInterstitialLoaded())
					adHelper.showInterstitial(null);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView below; Android rejects the
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		
		setContentView(R.layout.new_list_activity);
		
		player = ((Player)this.getApplicationContext());

		ViewPager pager = (ViewPager)findViewById(R.id.pager);
		
		// The same adapter instance is handed to the page-change listener below, so both work on
		// one set of pages and one current selection.
		FragmentsPagerAdapter ad = new FragmentsPagerAdapter(this, this);
		
        pager.setAdapter(ad);
		
		if (player.autoPlay) {
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.AdExLayout);
			
			adHelper = new ViewAdManager(this, layout.findViewById(R.id.adView), "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000001");

			adHelper.refreshBanner();

			// The setting is stored as a Float. Math.random() returns values in [0, 1), so with
			// 0.3 about 30% of creations preload an interstitial, 0 never does and 1 always does.
			float probability = ((Float)player.settings.get(PrefKeys.densityAds)).floatValue();

			// an interstitial is prepared with the configured probability and shown on back press
			if (Math.random() < (double)probability) {
				adShown = true;
				adHelper.loadInterstitial(null);
			}
			
		}
		
		player.actionDispatcher.perform(new SongChangeListener(this));
		
		// Attached after setAdapter so the listener only sees page changes of the populated pager.
		pager.setOnPageChangeListener(new PageChangeListener(this, ad));
	}
	
	/**
	 * Fills the mini player with the track's title and artist and rewires its controls. A null
	 * track leaves the mini player exactly as it was.
	 */
	public void updateMiniPlayer(Track track) {

		if (track != null) {
		

			TextView title = (TextView)findViewById(R.id.playsong_title);
			TextView artist = (TextView)findViewById(R.id.playsong_artist);

			ImageView imgToggle = (ImageView)findViewById(R.id.media_button_toggle);

			LinearLayout mediaMini = (LinearLayout)findViewById(R.id.media_box_mini);

			// A TextView has to be selected for a marquee-ellipsized title to scroll.
			title.setSelected(true);
			title.setText(track.title);
			artist.setText(track.artist);

			// Each call binds a new toggle binder and a new click listener; setOnClickListener
			// replaces the previous listener instead of adding one.
			player.actionDispatcher.perform(new PlayButtonBinder(this, imgToggle));

			mediaMini.setOnClickListener(new CloseClickListener(this));

		}
	
	}
	
	/**
	 * One pager page. pageType picks the data source: 1 songs, 2 folders, 3 artists, 4 albums, 5
	 * genres, 6 playlists. Android recreates fragments through the no-argument constructor, which
	 * leaves pageType at 0 and selection null.
	 */
	public static class PageFragment extends android.support.v4.app.Fragment {
		
		@SuppressLint("ValidFragment")
		public PageFragment(NewListActivity act, Player ply, int type, final String fragTitle, FragmentsPagerAdapter selAdapter) {
			super();
			player = ply;
			activity = act;
			pageType = type;
			title = fragTitle;
			selection = selAdapter;
		}
		
		public PageFragment() {
			
		}
		
		public String getTitle() {
			return title;
		}
		
		private String title;
		/**
		 * activity and player are static, so every PageFragment shares the values set by the most
		 * recent constructor call.
		 */
		static NewListActivity activity;
		static Player player;
		ListView listView;
		private EditText searchBox;
		int pageType;
		/**
		 * onCreateContextMenu reads this to choose which menu to build. Picking any group-1 item
		 * sets it back to EDIT_MENU.
		 */
		ListMenuMode menuMode = ListMenuMode.EDIT_MENU;

		/**
		 * Request code for every sub-list launch below; onActivityResult compares against it.
		 */
		public final int reservedA = 0;
		public final int reservedB = 0;
		
		/**
		 * These strings are both the menu titles and the keys that onContextItemSelected matches,
		 * ignoring case, to decide the action.
		 */
		private String playLabel = "Play";
		private String addToPlaylistLabel = "Add to playlist...";
		private String deleteLabel = "Delete";;
		private String newPlaylistLabel = "+New playlist...";
		
		FragmentsPagerAdapter selection = null;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}
		
		/**
		 * The view the last context menu was opened for. A null here makes onContextItemSelected
		 * decline the selection.
		 */
		View selectedView = null;
		
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);

			selectedView = v;

			if (menuMode == ListMenuMode.EDIT_MENU) {
				menu.setHeaderIcon(R.drawable.ic_launcher);
				menu.setHeaderTitle("Edit");

				// Every item shares v.getId() as its item id, so a choice is identified by group
				// (0 edit, 1 playlist) and title rather than by id.
				menu.add(0, v.getId(), 0, playLabel);//groupId, itemId, order, title
				menu.add(0, v.getId(), 0, addToPlaylistLabel);
				menu.add(0, v.getId(), 0, deleteLabel);

				registerForContextMenu(v);
			}
			else if (menuMode == ListMenuMode.PLAYLIST_MENU) {
				menu.setHeaderTitle("Choose playlist:");
				// The fixed new-playlist entry comes first, followed by one group-1 entry per
				// cached playlist, titled with the playlist's name.
				menu.add(1, v.getId(), 0, newPlaylistLabel);

				List<ArtistEntry> playlists = player.playlistProvider.queue.playlists;

				if (playlists.size() > 0) {
					for (int i = 0; i < playlists.size(); i++) {
						menu.add(1, v.getId(), 0, playlists.get(i).name);
					}
				}
			}
		}
		
		@Override
		public boolean onContextItemSelected(MenuItem item) {
			
			// Returning false lets other handlers have the item when no view or no current item
			// was recorded.
			if (selectedView == null) {
				return false;
			}
			
			if (selection.currentItem == null) {
				return false;
			}

            String title = (String)item.getTitle();
           
            int groupId = item.getGroupId();

            switch (groupId) {
            case 0:
	            if (title.equalsIgnoreCase(playLabel)) {
	            	openItem(selection.currentItem);
	            }
	            else if (title.equalsIgnoreCase(addToPlaylistLabel)) {
	            	// Posting with zero delay runs the runnable after this callback returns,
	            	// instead of inside the menu's own selection handling.
	            	new Handler().postDelayed(new ShowMenuRunnable(this), 0);
	            }
	            else if (title.equalsIgnoreCase(deleteLabel)) {
	            	showDeleteDialog(selection.currentItem);
	            }
	            break;
            case 1:
            	// Reset before acting, so the next long press shows the edit menu whichever branch
            	// runs.
            	menuMode = ListMenuMode.EDIT_MENU;
            	
            	if (title.equalsIgnoreCase(newPlaylistLabel)) {
            		createPlaylist(selectedView, selection.currentItem);
            	}
            	else {
	            	List<ArtistEntry> playlists = player.playlistProvider.queue.playlists;

					if (playlists.size() > 0) {
						for (int i = 0; i < playlists.size(); i++) {
							
							if (title.equalsIgnoreCase(playlists.get(i).name)) {
								List<Track> tracks = new ArrayList<Track>();
								
								// Gathers the tracks behind the selected item. A Label already
								// holds its items; albums, genres, playlists and artists are
								// queried once, sorted, and cached on the object for later calls.
								if (selection.currentItem instanceof Track) {
									tracks.add((Track)selection.currentItem);
								}
								else if (selection.currentItem instanceof Label) {
									tracks.addAll(((Label)selection.currentItem).items);
								}
								else if (selection.currentItem instanceof Album) {
									Album album = (Album)selection.currentItem;
									if (album.songs == null) {
										album.songs = MediaQuery.querySongsByAlbum(activity.getContentResolver(), album);
										PlayerQueue.sortSongs(album.songs);
									}

								    tracks.addAll(album.songs);
								}
								else if (selection.currentItem instanceof AlbumEntry) {
									AlbumEntry aentry = (AlbumEntry)selection.currentItem;
									if (aentry.tracks == null) {
										aentry.tracks = MediaQuery.querySongsByGenre(activity.getContentResolver(), aentry);
										PlayerQueue.sortSongs(aentry.tracks);
									}

								    tracks.addAll(aentry.tracks);
								}
								else if (selection.currentItem instanceof ArtistEntry) {
									ArtistEntry aentry = (ArtistEntry)selection.currentItem;
									if (aentry.tracks == null) {
										aentry.tracks = MediaQuery.querySongsByPlaylist(activity.getContentResolver(), aentry);
										PlayerQueue.sortSongs(aentry.tracks);
									}

								    tracks.addAll(aentry.tracks);
								}
								else if (selection.currentItem instanceof Artist) {
									Artist artist = (Artist)selection.currentItem;
									if (artist.songs == null) {
										artist.songs = MediaQuery.querySongsByArtist(activity.getContentResolver(), artist);
										PlayerQueue.sortSongs(artist.songs);
									}

								    tracks.addAll(artist.songs);
								}
								
								// The menu title is the playlist name, so it is used to look up
								// the target playlist's id before the tracks are appended.
								long target = MediaQuery.findPlaylistId(activity.getContentResolver(), item.getTitle().toString());
								
								MediaQuery.appendSongs(activity.getContentResolver(), target, tracks);
								
								// Cleared and refilled in place rather than replaced, so every
								// holder of this list sees the reloaded and re-sorted playlists.
								player.playlistProvider.queue.playlists.clear();
								
								player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(activity.getContentResolver()));
								
								PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
								
								// Appending to the playlist with this special name also dispatches
								// SongsLoadListener.
								if (item.getTitle().toString().equalsIgnoreCase("\0" + "Now Playing..."))
									player.actionDispatcher.perform(new SongsLoadListener(this));
								//identify target playlist
								//and append selected songs
								Toast.makeText(activity, "Added to:" + item.getTitle().toString(), Toast.LENGTH_LONG).show();
							}
						}
					}
				}
            	
            	break;
            }
            // Returns true for both groups even when no title matched, so the selection is treated
            // as handled.
            return true;
		}
		
		/**
		 * When a shown page is being hidden, its scroll state is saved into the Player field
		 * paired with its type: 1 savedSongState, 2 savedAlbumState, 3 savedPlaylistState, 4
		 * savedListState, 5 savedArtistState, 6 savedSearchState. setupAdapter restores from the
		 * same pairing, so the two must change together.
		 */
		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
            if (isVisible() && !isVisibleToUser) {
            	if (listView != null) {
					switch (pageType) {
	                case 1:
	                	player.savedSongState = listView.onSaveInstanceState();
	                	break;
	                case 2:
	                	player.savedAlbumState = listView.onSaveInstanceState();
	                	break;
	                case 3:
	                	player.savedPlaylistState = listView.onSaveInstanceState();
	                	break;
	                case 4:
	                	player.savedListState = listView.onSaveInstanceState();
	                	break;
	                case 5:
	                	player.savedArtistState = listView.onSaveInstanceState();
	                	break;
	                case 6:
	                	player.savedSearchState = listView.onSaveInstanceState();
	                	break;
					}
            	}
            }
        }
		
		@Override
		public void onPause() {
			// Uses the same type-to-field pairing as setUserVisibleHint, so a paused page resumes
			// at the same scroll position. Player outlives the fragment, which lets the state
			// survive recreation.
			if (listView != null) {
				switch (pageType) {
                case 1:
                	player.savedSongState = listView.onSaveInstanceState();
                	break;
                case 2:
                	player.savedAlbumState = listView.onSaveInstanceState();
                	break;
                case 3:
                	player.savedPlaylistState = listView.onSaveInstanceState();
                	break;
                case 4:
                	player.savedListState = listView.onSaveInstanceState();
                	break;
                case 5:
                	player.savedArtistState = listView.onSaveInstanceState();
                	break;
                case 6:
                	player.savedSearchState = listView.onSaveInstanceState();
                	break;
				}
			}
			super.onPause();
		}
		
		@Override
		public void onResume() {
			// Rebuilds the adapter on every resume, on top of the build in onCreateView. Any
			// exception stops the rebuild where it happened and is discarded, so resuming always
			// continues.
			try {
				setupAdapter();
			}
			catch (Exception ex) {
				
			}
			super.onResume();
		}
		
		/**
		 * Order matters: the mini player is filled first, then the whole songs list is queued from
		 * this track, then the track is marked current on the player.
		 */
		void playSong(Track track) {

			activity.updateMiniPlayer(track);
			
	    	player.playlistProvider.queue.playAll(player.playlistProvider.queue.songs, track);

	    	player.setCurrentTrack(track);
	    	
	    }

	    /**
	     * queue.history is the hand-off to the SongsSubList screen. It is cleared and refilled
	     * right before launch so that screen lists exactly this group's items.
	     */
	    void openSongGroup(Label label) {

	    	player.playlistProvider.queue.history.clear();
	    	player.playlistProvider.queue.history.addAll(label.items);

	    	startActivityForResult(new Intent(activity, com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList.class), 0);

	    }

	    /**
	     * An album's songs are fetched and sorted only on first open, then reused from
	     * album.songs.
	     */
	    void openAlbum(Album album) {

	    	if (album.songs == null) {
				album.songs = MediaQuery.querySongsByAlbum(activity.getContentResolver(), album);
				PlayerQueue.sortSongs(album.songs);
			}

	    	player.playlistProvider.queue.history.clear();
	    	player.playlistProvider.queue.history.addAll(album.songs);
	    	startActivityForResult(new Intent(activity, com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList.class), 0);

	    }
	    
	    /**
	     * Treats an AlbumEntry as a genre: its tracks are queried by genre once and cached on the
	     * entry.
	     */
	    void openGenre(AlbumEntry genre) {

			if (genre.tracks == null) {
				genre.tracks = MediaQuery.querySongsByGenre(activity.getContentResolver(), genre);
				PlayerQueue.sortSongs(genre.tracks);
			}
			
	    	player.playlistProvider.queue.history.clear();
	    	player.playlistProvider.queue.history.addAll(genre.tracks);
	    	startActivityForResult(new Intent(activity, com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList.class), 0);
	    	
	    }

	    void openArtist(Artist artist) {

	    	if (artist.songs == null) {
				artist.songs = MediaQuery.querySongsByArtist(activity.getContentResolver(), artist);
				PlayerQueue.sortSongs(artist.songs);
			}
			
	    	player.playlistProvider.queue.history.clear();
	    	player.playlistProvider.queue.history.addAll(artist.songs);
	    	startActivityForResult(new Intent(activity, com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList.class), 0);
	    	
	    }

	    /**
	     * Like the other openers, but it also passes the playlist id to the sub-list under
	     * "PlayListIdExtra".
	     */
	    void openPlaylist(ArtistEntry playlist) {
	    	if (playlist.tracks == null) {
				playlist.tracks = MediaQuery.querySongsByPlaylist(activity.getContentResolver(), playlist);
				PlayerQueue.sortSongs(playlist.tracks);
			}
	    	
	    	player.playlistProvider.queue.history.clear();
	    	player.playlistProvider.queue.history.addAll(playlist.tracks);
			
			Intent intent = new Intent(activity, com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList.class);
			
			intent.putExtra("PlayListIdExtra", playlist.id);
			
			startActivityForResult(intent, 0);
	    }

		/**
		 * Only a result code of 2 from a sub-list started with request code 0 dispatches
		 * PlayerEventBridge; every other result is ignored.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == reservedA && resultCode == 2) {
				player.actionDispatcher.perform(new PlayerEventBridge(this));
			}
		}

		/**
		 * Sends the item to the opener for its runtime type. A Label or any other type does
		 * nothing here.
		 */
		private void openItem(Object item) {
			if (item instanceof Track) {
	    		playSong((Track)item);
	    	}
	    	else if (item instanceof Album) {
	    		openAlbum((Album)item);
	    	}
	    	else if (item instanceof AlbumEntry) {
	    		openGenre((AlbumEntry)item); 
	    	}
	    	else if (item instanceof ArtistEntry) {
	    		openPlaylist((ArtistEntry)item);
	    	}
	    	else if (item instanceof Artist) {
	    		openArtist((Artist)item);
	    	}
		}

		/**
		 * Builds a confirm dialog with a transparent window background. The OK listener gets the
		 * item and the dialog so it can delete and then dismiss.
		 */
		private void showDeleteDialog(final Object item) {
			Dialog dialog = new Dialog(activity);
			
			dialog.setContentView(R.layout.new_msg_box);
			
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setCancelable(true);
			
			TextView content = (TextView)dialog.findViewById(R.id.content);
			content.setText("Do you really want to delete?");
			
			TextView title = (TextView)dialog.findViewById(R.id.box_title);
			title.setText("Message Box");
			
			Button okBtn = (Button)dialog.findViewById(R.id.box_btn_ok);
			
			okBtn.setOnClickListener(new DeleteConfirmListener(this, item, dialog));
			
			Button cancelBtn = (Button)dialog.findViewById(R.id.box_btn_cancel);
			
			cancelBtn.setOnClickListener(new DialogCancelListener(this, dialog));
			
			dialog.show();		
		}

		/**
		 * Both parameters are just forwarded to the dialog builder.
		 */
		private void createPlaylist(final View v, final Object playlistItem) {
			showNewPlaylistDialog(v, playlistItem);
		}
		
		/**
		 * The OK listener receives the name field, the item whose tracks are to be added, and the
		 * dialog. Cancel only dismisses.
		 */
		private void showNewPlaylistDialog(View v, Object playlistItem) {
			Dialog dialog = new Dialog(activity);
			
			dialog.setContentView(R.layout.new_edit_box);
			
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setCancelable(true);
			
			final EditText edit = (EditText)dialog.findViewById(R.id.edit);
			
			TextView title = (TextView)dialog.findViewById(R.id.box_title);
			title.setText("New Playlist");
			
			Button okBtn = (Button)dialog.findViewById(R.id.box_btn_ok);
			
			okBtn.setOnClickListener(new AddToPlaylistListener(this, edit, playlistItem, dialog));
			
			Button cancelBtn = (Button)dialog.findViewById(R.id.box_btn_cancel);
			
			cancelBtn.setOnClickListener(new DialogDismissListener(this, dialog));
			
			dialog.show();		
		}
		
		/**
		 * Each page type copies its queue list into a new ArrayList and hands that same copy to
		 * the adapter and to both click listeners, so clicked positions index the list the adapter
		 * was built from. Needs listView and searchBox, which onCreateView assigns.
		 */
		public void setupAdapter() {
			
			switch (pageType) {
            case 1:
            	registerForContextMenu(listView);
            	
    			List<Track> list = new ArrayList<Track>();
    			
    			list.addAll(player.playlistProvider.queue.songs);
    			
    			SongListAdapter adapter = new SongListAdapter(activity, list);
    			
    			listView.setAdapter(adapter);
    			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    			
    			SongSearchWatcher filter = new SongSearchWatcher(this, adapter);
    			searchBox.addTextChangedListener(filter);
    			
    			// Setting the text to its current value fires the watcher just added, so a query
    			// typed earlier filters the new adapter at once.
    			CharSequence search = searchBox.getText();
    			
    			searchBox.setText(search);
    			listView.setOnItemClickListener(new SongClickListener(this, list));
    			listView.setOnItemLongClickListener(new SongLongClickListener(this, list));
    			
    			// Restored after setAdapter so the list has rows to scroll to.
    			if (player.savedSongState != null) {
    				listView.onRestoreInstanceState(player.savedSongState);
    			}
                
            	break;
            case 2:
            	registerForContextMenu(listView);
            	
    			List<Label> folderList = new ArrayList<Label>();
    			
    			folderList.addAll(player.playlistProvider.queue.folders);
    			
    			FolderListAdapter folderAdapter = new FolderListAdapter(activity, R.layout.list_item, folderList);
    			
    			listView.setAdapter(folderAdapter);
    			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    			
    			searchBox.addTextChangedListener(new FolderSearchWatcher(this, folderAdapter));
    			CharSequence search14 = searchBox.getText();
    			searchBox.setText(search14);
    			listView.setOnItemClickListener(new FolderClickListener(this, folderList));
    			listView.setOnItemLongClickListener(new FolderLongClickListener(this, folderList));
    			
    			if (player.savedAlbumState != null) {
    				listView.onRestoreInstanceState(player.savedAlbumState);
    			}
    			
            	break;
            case 3:
            	registerForContextMenu(listView);
            	
     			List<Artist> artistList = new ArrayList<Artist>();
     			
     			artistList.addAll(player.playlistProvider.queue.artists);
     			
     			ArtistListAdapter artistAdapter = new ArtistListAdapter(activity, R.layout.list_item, artistList);
     			
     			listView.setAdapter(artistAdapter);
     			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
     			
     			searchBox.addTextChangedListener(new ArtistSearchWatcher(this, artistAdapter));
     			CharSequence search12 = searchBox.getText();
     			searchBox.setText(search12);
     			listView.setOnItemClickListener(new ArtistClickListener(this, artistList));
     			listView.setOnItemLongClickListener(new ArtistLongClickListener(this, artistList));
     			
     			// Artists (type 3) restore from savedPlaylistState, matching the field the save
     			// paths use for this type.
     			if (player.savedPlaylistState != null) {
    				listView.onRestoreInstanceState(player.savedPlaylistState);
    			}
     			 
            	break;
            case 4:
            	registerForContextMenu(listView);
            	
     			List<Album> albumList = new ArrayList<Album>();
     			
     			albumList.addAll(player.playlistProvider.queue.albums);
     			
     			AlbumListAdapter albumAdapter = new AlbumListAdapter(activity, R.layout.list_item, albumList);
     			
     			listView.setAdapter(albumAdapter);
     			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
     			
     			searchBox.addTextChangedListener(new AlbumSearchWatcher(this, albumAdapter));
     			CharSequence search11 = searchBox.getText();
     			searchBox.setText(search11);
     			listView.setOnItemClickListener(new AlbumClickListener(this, albumList));
     			listView.setOnItemLongClickListener(new AlbumLongClickListener(this, albumList));
     			
     			if (player.savedListState != null) {
    				listView.onRestoreInstanceState(player.savedListState);
    			}
     			
            	break;
            case 5:
            	registerForContextMenu(listView);
            	
     			List<AlbumEntry> genreList = new ArrayList<AlbumEntry>();
     			
     			genreList.addAll(player.playlistProvider.queue.genres);
     			
     			CategoryAdapter genreAdapter = new CategoryAdapter(activity, R.layout.list_item, genreList);
     			
     			listView.setAdapter(genreAdapter);
     			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
     			
     			searchBox.addTextChangedListener(new GenreSearchWatcher(this, genreAdapter));
     			CharSequence search13 = searchBox.getText();
     			searchBox.setText(search13);
     			listView.setOnItemClickListener(new GenreClickListener(this, genreList));
     			listView.setOnItemLongClickListener(new GenreLongClickListener(this, genreList));
     			
    			// Genres (type 5) restore from savedArtistState, following the same pairing.
    			if (player.savedArtistState != null) {
    				listView.onRestoreInstanceState(player.savedArtistState);
    			}
     			
            	break;
            case 6:
            	registerForContextMenu(listView);
            	
     			List<ArtistEntry> playlistList = new ArrayList<ArtistEntry>();
     			
     			playlistList.addAll(player.playlistProvider.queue.playlists);
     			
     			PlaylistListAdapter playlistAdapter = new PlaylistListAdapter(activity, R.layout.list_item, playlistList);
     			
     			listView.setAdapter(playlistAdapter);
     			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
     			
     			searchBox.addTextChangedListener(new PlaylistSearchWatcher(this, playlistAdapter));
     			CharSequence search15 = searchBox.getText();
     			searchBox.setText(search15);
     			listView.setOnItemClickListener(new PlaylistClickListener(this, playlistList));
     			listView.setOnItemLongClickListener(new PlaylistLongClickListener(this, playlistList));
     			
    			if (player.savedSearchState != null) {
    				listView.onRestoreInstanceState(player.savedSearchState);
    			}
     			
            	break;
            // Any other pageType, including the 0 left by the no-argument constructor, builds no
            // adapter.
            default:
            	break;
			}
			
		}
		
		@Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflated with attachToRoot false because the fragment manager attaches the returned
            // view itself.
            View layout = inflater.inflate(R.layout.new_fragment_page, container, false);
			
            listView = (ListView)layout.findViewById(R.id.list);
			searchBox = (EditText)layout.findViewById(R.id.search_song);
			
			// Has to run after both views are found, since setupAdapter uses listView and
			// searchBox.
			setupAdapter();

            return layout;
        }
	}

}
