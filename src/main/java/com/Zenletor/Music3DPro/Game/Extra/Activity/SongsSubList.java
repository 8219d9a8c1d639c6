/*
 * Full-screen portrait activity that lists songs from the shared player's queue history, filters
 * them through a search box, and lets a tap or a context menu play, add to a playlist or delete a
 * song. The Player application object carries the queue, the playlists and savedGenreState, which
 * is saved and restored only when the intent's From extra is GameScreen. Context menu items are
 * told apart by group id, 0 for edit actions and 1 for playlist targets, then by title ignoring
 * case. Playing ends the activity with result 2, going back with result 1.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.ads.ViewAdManager;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.store.StoreItem;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

public class SongsSubList extends Activity {
	public ContentResolver contentResolver;
	Player player;
	ListView listView;
	SongListAdapter songAdapter;
	ArrayList songs;
	private EditText searchBox;
	private ViewAdManager adHelper;
	/**
	 * Stays -1 unless the intent carries PlayListIdExtra; confirmDelete shows its dialog only when
	 * this is not -1.
	 */
	long playlistId = -1;
	/**
	 * Chooses which menu onCreateContextMenu builds; it starts as the edit menu.
	 */
	ContextMenuMode menuMode = ContextMenuMode.EDIT_MENU;
	/**
	 * These titles double as identifiers: onContextItemSelected compares the chosen title to them
	 * ignoring case, so changing one changes both the display and the dispatch.
	 */
	private String playLabel = "Play", addToPlaylistLabel = "Add to playlist...", deleteLabel = "Delete",
			newPlaylistLabel = "+New playlist...";
	/**
	 * Both must be non-null for onContextItemSelected to act; selectedView is set each time a
	 * context menu is created.
	 */
	Object selectedItem = null;
	View selectedView = null;
	/**
	 * Set only when an interstitial load was started, so onDestroy and playAndFinish try to show
	 * one only in that case.
	 */
	private boolean adShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.new_songs_sub_list);
		// getLongExtra's default of -1 matches the field's own, so a missing value leaves the
		// playlist id unset.
		if (getIntent() != null && getIntent().hasExtra("PlayListIdExtra"))
			playlistId = getIntent().getLongExtra("PlayListIdExtra", -1);
		contentResolver = getContentResolver();
		// The application object is the Player, which holds the queue, settings, store items and
		// saved list state read below.
		player = (Player) getApplicationContext();

		if (player.autoPlay) {
			if (!((StoreItem) player.storage.items.get(0)).purchased) {
				LinearLayout layout = (LinearLayout) findViewById(R.id.AdEELayout);
			}
			adHelper = new ViewAdManager(this, null, "ca-app-pub-0000000000000000/0000000000",
					"ca-app-pub-0000000000000000/1111111111");
			// Worked chance: a density of 1.0 gives 1.0/4 = 0.25, so about one launch in four
			// starts an interstitial load; 0.4 gives 0.1, and any value of 4 or more always loads.
			float density = (Float) player.settings.get(PrefKeys.densityAds);
			// show an interstitial on leaving with a chance scaled by the ad density setting
			if (Math.random() < density/4){
				adShown = true;
				adHelper.loadInterstitial(null);
			}
		}

		listView = (ListView) findViewById(R.id.songs_sub_list_view);
		registerForContextMenu(listView);
		listView.setVisibility(View.VISIBLE);
		songs = new ArrayList();
		// The adapter is built on the empty songs list and then filled from the queue's history.
		songAdapter = new SongListAdapter(this, songs);
		listView.setAdapter(songAdapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		songAdapter.addSongs(player.playlistProvider.queue.history);
		listView.setOnItemClickListener(new SongItemClickListener(this));
		listView.setOnItemLongClickListener(new SongItemLongClickListener(this));
		searchBox = (EditText) findViewById(R.id.search_song_);
		searchBox.addTextChangedListener(new SubListSearchWatcher(this));
		// The saved list position is reused only for launches from GameScreen, the same case in
		// which playAndFinish and onDestroy store it.
		if (player.savedGenreState != null) {
			if (getIntent().hasExtra("From"))
				if (getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen"))
					listView.onRestoreInstanceState(player.savedGenreState);
		}
	}

	/**
	 * From GameScreen a tap only records the list position before the current track is set; from
	 * anywhere else the adapter's whole song list goes to playAll along with the tapped song.
	 * Either way the activity ends with result 2, and a loaded interstitial is shown if one was
	 * requested.
	 */
	final void playAndFinish(Track selected) {
		if (getIntent().hasExtra("From")) {
			if (getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen")) {
				player.savedGenreState = listView.onSaveInstanceState();
			}
			else player.playlistProvider.queue.playAll(songAdapter.getSongs(), selected);
		}
		else player.playlistProvider.queue.playAll(songAdapter.getSongs(), selected);
		player.setCurrentTrack(selected);
		setResult(2);
		finish();
		
		if (adShown)
		if (adHelper != null && adHelper.isInterstitialLoaded())
			adHelper.showInterstitial(null);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		selectedView = view;
		// Each item takes the clicked view's id as its item id, so items are later told apart by
		// group and title, not by id.
		if (menuMode == ContextMenuMode.EDIT_MENU) {
			menu.setHeaderIcon(R.drawable.ic_launcher);
			menu.setHeaderTitle("Edit");
			menu.add(0, view.getId(), 0, playLabel);
			menu.add(0, view.getId(), 0, addToPlaylistLabel);
			menu.add(0, view.getId(), 0, deleteLabel);
			registerForContextMenu(view);
		}
		else if (menuMode == ContextMenuMode.PLAYLIST_MENU) {
			menu.setHeaderTitle("Add to playlist?");
			menu.add(1, view.getId(), 0, newPlaylistLabel);
			List playlists = player.playlistProvider.queue.playlists;
			if (playlists.size() > 0) {
				for (int i = 0; i < playlists.size(); i++) {
					menu.add(1, view.getId(), 0, ((ArtistEntry) playlists.get(i)).name);
				}
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Returns false when no view or item is selected, leaving the selection to the system.
		if (selectedView != null && selectedItem != null) {
			String itemn = (String) item.getTitle();
			int group = item.getGroupId();
			if (group == 0) {

				if (itemn.equalsIgnoreCase(playLabel)) {
					playSong((Track) selectedItem);
				}
				else if (itemn.equalsIgnoreCase(addToPlaylistLabel)) {
					// Posting with zero delay to a Handler on this thread runs
					// PlaylistMenuRunnable after this callback returns rather than inside it.
					new Handler().postDelayed(new PlaylistMenuRunnable(this), 0);

				}
				else if (itemn.equalsIgnoreCase(deleteLabel)) {
					confirmDelete((Track) selectedItem);

				}
			}
			else if (group == 1) {

				if (itemn.equalsIgnoreCase(newPlaylistLabel)) {
					showNewPlaylistDialog(selectedView, (Track) selectedItem);

				}
				else {
					// A title matching a playlist name appends the selected song to the playlist
					// whose id is looked up by that title, then reloads and sorts the playlists
					// from the media store.
					List playlists = player.playlistProvider.queue.playlists;
					if (playlists.size() > 0) {
						for (int i = 0; i < playlists.size(); i++) {
							if (itemn.equalsIgnoreCase(((ArtistEntry) playlists.get(i)).name)) {
								List songToAppend = new ArrayList();
								songToAppend.add((Track) selectedItem);
								long id = MediaQuery.findPlaylistId(contentResolver, item.getTitle().toString());
								MediaQuery.appendSongs(contentResolver, id, songToAppend);
								player.playlistProvider.queue.playlists.clear();
								// Here the queue gets a new list object instead of being refilled
								// in place.
								player.playlistProvider.queue.playlists = MediaQuery.queryPlaylists(contentResolver);
								PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
								// Only a title equal to this fixed name dispatches
								// SongsSubListPlaybackCallback through the player's action
								// dispatcher.
								if (item.getTitle().toString().equalsIgnoreCase("\0Now Playing...")) {
									SongsSubListPlaybackCallback update = new SongsSubListPlaybackCallback(this);
									player.actionDispatcher.perform(update);

								}
							}
						}
					}
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// The list position is also stored here, so leaving from a GameScreen launch by any route
		// keeps it.
		if (getIntent().hasExtra("From")) {
			if (getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen"))
				player.savedGenreState = listView.onSaveInstanceState();
		}
		if (adShown)
		if (adHelper != null && adHelper.isInterstitialLoaded())
			adHelper.showInterstitial(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Result 1 marks leaving by back, distinct from the 2 that playAndFinish sets.
		setResult(1);
		super.onBackPressed();
	}

	private void playSong(Track selected) {
		playAndFinish(selected);
	}

	/**
	 * The dialog is built only when a playlist id was given; OK goes to
	 * PlaylistCreateClickListener with the song and the dialog, Cancel to
	 * DialogCancelClickListener, and a transparent window background leaves only the layout's own
	 * drawing visible.
	 */
	private void confirmDelete(final Track selected) {
		if (playlistId != -1) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			dialog.setCancelable(true);
			TextView contentView = (TextView) dialog.findViewById(R.id.content);
			contentView.setText("Do you really want to delete?");
			TextView title = (TextView) dialog.findViewById(R.id.box_title);
			title.setText("Message Box");
			Button butt = (Button) dialog.findViewById(R.id.box_btn_ok);
			butt.setOnClickListener(new PlaylistCreateClickListener(this, selected, dialog));
			butt = (Button) dialog.findViewById(R.id.box_btn_cancel);
			butt.setOnClickListener(new DialogCancelClickListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * Opens a name prompt; OK hands the EditText, the track and the dialog to
	 * PlaylistRenameClickListener, and Cancel hands the dialog to DialogDismissClickListener.
	 */
	private void showNewPlaylistDialog(View source, Track track) {
		Dialog dialog = new Dialog(this);
		final Dialog lDialog = dialog;
		dialog.setContentView(R.layout.new_edit_box);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.setCancelable(true);
		EditText input = (EditText) dialog.findViewById(R.id.edit);
		TextView title = (TextView) dialog.findViewById(R.id.box_title);
		title.setText("New Playlist");
		Button butt = (Button) dialog.findViewById(R.id.box_btn_ok);
		butt.setOnClickListener(new PlaylistRenameClickListener(this, input, track, lDialog));
		butt = (Button) dialog.findViewById(R.id.box_btn_cancel);
		butt.setOnClickListener(new DialogDismissClickListener(this, lDialog));

		dialog.show();
	}
}
