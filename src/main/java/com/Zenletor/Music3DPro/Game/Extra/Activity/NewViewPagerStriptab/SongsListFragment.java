/*
 * Shows every song in the shared queue held by the application object, which is cast to Player,
 * and lets the user act on one song through a context menu. The menu has two modes chosen by
 * menuMode: song actions, or a chooser of stored playlists for the "Add to Playlist" action.
 * Actions use selectedSong and change player.playlistProvider.queue, the MediaStore playlists or
 * the ringtone, and some hand follow-up work to player.actionDispatcher. The list scroll position
 * is saved into player.savedSongState when the tab is hidden or paused, and restored the next time
 * the list loads.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SongsListFragment extends Fragment {

	/**
	 * Stays null until onViewCreated runs, so loadSongs, saveListState, onResume and onPause all
	 * check for null before using it.
	 */
	ListView listView;
	private EditText searchBox;

	private final String playLabel = "Play";
	private final String playNextLabel = "Play next";
	private final String addToQueueLabel = "Add to Now Playing...<queue>";
	private final String addToPlaylistLabel = "Add to Playlist...";
	private final String removeLabel = "Remove from list";
	private final String deleteLabel = "Delete from device!";
	private final String ringtoneLabel = "Set as Ringtone";
	private final String shareLabel = "Share";

	/**
	 * Item ids inside the songs group. The menu shows items in the order they are added, not by
	 * id, so "Play next" (id 6) appears second.
	 */
	private final int playId = 0;
	private final int playNextId = 6;
	private final int addToQueueId = 1;
	private final int addToPlaylistId = 2;
	private final int removeId = 3;
	private final int deleteId = 4;
	private final int ringtoneId = 5;
	private final int shareId = 7;


	/**
	 * Group ids also serve as menuMode values, and onContextItemSelected routes on the item's
	 * group id.
	 */
	private final int songsMenuGroup = 0;

	private final int playlistsMenuGroup = 1;
	/**
	 * Selects which menu onCreateContextMenu builds next; with the default 0 the song actions menu
	 * is shown.
	 */
	int menuMode = 0;
	TrackListAdapter adapter;

	Player player;

	/**
	 * Each action handler does nothing while this is null.
	 */
	Track selectedSong = null;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_list_view, container, false);

		return rootView;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.getPosition(getArguments());

		// The application context must be a Player, or this cast throws ClassCastException.
		player = (Player) getActivity().getApplicationContext();
		listView = (ListView) view.findViewById(R.id.listview);
		searchBox = (EditText) view.findViewById(R.id.search_song);

		// Runs after the views are found, because loadSongs skips all setup while listView is
		// null.
		loadSongs();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// With menuMode 0, the header shows "Edit:" plus the title and eight items are added. With
		// 1, a playlist chooser is built. Any other value leaves the menu empty.
		if (menuMode == songsMenuGroup) {
			menu.setHeaderIcon(R.drawable.ic_launcher);
			menu.setHeaderTitle("Edit:" + (selectedSong != null ? selectedSong.title : ""));
			menu.add(songsMenuGroup, playId, 0, playLabel);
			menu.add(songsMenuGroup, playNextId, 0, playNextLabel);
			menu.add(songsMenuGroup, addToQueueId, 0, addToQueueLabel);
			menu.add(songsMenuGroup, addToPlaylistId, 0, addToPlaylistLabel);
			menu.add(songsMenuGroup, removeId, 0, removeLabel);
			menu.add(songsMenuGroup, deleteId, 0, deleteLabel);
			menu.add(songsMenuGroup, ringtoneId, 0, ringtoneLabel);
			menu.add(songsMenuGroup, shareId, 0, shareLabel);
		}
		else if (menuMode == playlistsMenuGroup) {
			menu.setHeaderTitle("Choose playlist:");
			// Id -1 is kept for "new playlist". Stored playlists use their own ids, but selection
			// later goes by the item title.
			menu.add(playlistsMenuGroup, -1, 0, "+New playlist...");
			List<ArtistEntry> playlists = player.playlistProvider.queue.playlists;
			if (playlists.size() > 0) {
				for (int i = 0; i < playlists.size(); i++) {
					// Leaves out the internal now-playing playlist, matched ignoring case, so it
					// is not offered as a target.
					if (!playlists.get(i).name.equalsIgnoreCase("\0Now Playing...")) {
						menu.add(playlistsMenuGroup, (int) playlists.get(i).id, 0, playlists.get(i).name);
					}
				}
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// In a pager several fragments can receive the same context item callback. Only the
		// visible tab handles it; the others fall through to super.
		if (getUserVisibleHint()) {
			switch (item.getGroupId()) {
				case playlistsMenuGroup:
					switch (item.getItemId()) {
						case -1:
							createPlaylistDialog();
							break;

						default:
							// The playlist is found again by its title text, not by the item id.
							addToPlaylist("" + item.getTitle());
							break;
					}

					// Returning true marks the selection as consumed, so no other fragment or the
					// activity handles it.
					return true;
				case songsMenuGroup:
					switch (item.getItemId()) {
						case playId:
							playSelected();
							break;

						case playNextId:
							playNext();
							break;

						case addToQueueId:
							addToNowPlaying();
							break;

						case addToPlaylistId:
							// Posting with zero delay runs the runnable on a later pass of the
							// handler's message loop, after this callback has returned.
							player.handler.postDelayed(new SongsContextMenuRunnable(this), 0);
							break;

						case removeId:
							confirmSafeDelete();
							break;

						case deleteId:
							confirmDeviceDelete();
							break;

						case ringtoneId:
							setAsRingtone();
							break;

						case shareId:
							shareSong();
							break;
					}

					return true;
			}
		}

		return super.onContextItemSelected(item);
	}

	@Override
	public void setUserVisibleHint(final boolean visible) {
		super.setUserVisibleHint(visible);
		// Saving when the tab is hidden keeps the scroll position across tab switches, not only
		// across pauses.
		if (!visible) {
			saveListState();
		}
	}

	final void loadSongs() {
		if (listView != null) {
			// The adapter and listeners get their own copy, so later changes to queue.songs do not
			// show until loadSongs runs again.
			final List<Track> copy = new ArrayList();
			copy.addAll(player.playlistProvider.queue.songs);
			adapter = new TrackListAdapter(getActivity(), copy);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new SongsItemClickListener(this, copy));
			searchBox.addTextChangedListener(new SongsSearchWatcher(this));
			// Setting the text to itself fires the watcher added just above, so any search text
			// already present filters the new list.
			searchBox.setText(searchBox.getText());
			listView.setOnItemClickListener(new SongsItemTapListener(this, copy));
			listView.setOnItemLongClickListener(new SongsItemLongClickListener(this, copy));
			adapter.setTrackActionListener(new SongsTrackActionListener(this));

			// Restoring happens after the adapter is set, so the list has rows to scroll to.
			if (player.savedSongState != null) {
				listView.onRestoreInstanceState(player.savedSongState);
			}
		}
	}

	private void saveListState() {
		if (listView != null) {
			// Stored on the Player, not the fragment, so the position outlives this fragment
			// instance.
			player.savedSongState = listView.onSaveInstanceState();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (listView != null) {
			// Registered here and unregistered in onPause, so the list only offers a context menu
			// while the fragment is resumed.
			registerForContextMenu(listView);
		}
	}


	@Override
	public void onPause() {
		super.onPause();

		// Saves the position before unregistering, while the list is still in place.
		saveListState();

		if (listView != null) {
			unregisterForContextMenu(listView);
		}
	}


	/* ACTION HANDLERS */
	void playSong(Track track) {
		// Rebuilds the queue from the full song list starting at the track, then sets currentTrack
		// and syncs the queue indexes to it before the dispatcher runs the enqueue callback.
		player.playlistProvider.queue.playAll(player.playlistProvider.queue.songs, track);
		player.currentTrack = track;
		player.playlistProvider.queue.syncIndexes(track);
		player.actionDispatcher.perform(new SongsEnqueueCallback(this, track));
	}

	private void playSelected() {
		if (selectedSong != null) {
			playSong(selectedSong);
		}
	}

	private void playNext() {
		if (selectedSong != null) {
			// Places the song right after player.currentTrack in the queue. Playback does not
			// change now.
			player.playlistProvider.queue.insertAfterCurrent(player.currentTrack, selectedSong);
			Toast.makeText(getContext(), "Play next: " + selectedSong.title, Toast.LENGTH_SHORT).show();
		}
	}

	private void addToNowPlaying() {
		if (selectedSong != null) {
			// The now-playing list is a stored playlist found by name. After appending, the cached
			// playlists are reloaded from the provider and sorted so menus and the queue agree
			// with storage.
			long id = MediaQuery.findPlaylistId(getActivity().getContentResolver(), "\0Now Playing...");
			MediaQuery.appendSong(getActivity().getContentResolver(), id, selectedSong);
			player.playlistProvider.queue.playlists.clear();
			player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
			PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
			player.actionDispatcher.perform(new SongsQueueAppender(this));
			Toast.makeText(getActivity(), "Added to: Now Playing...", Toast.LENGTH_LONG).show();
		}
	}

	private void addToPlaylist(String playlist) {
		if (selectedSong != null) {
			long id = MediaQuery.findPlaylistId(getActivity().getContentResolver(), playlist);
			MediaQuery.appendSong(getActivity().getContentResolver(), id, selectedSong);
			player.playlistProvider.queue.playlists.clear();
			player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(getActivity().getContentResolver()));
			PlayerQueue.sortPlaylists(player.playlistProvider.queue.playlists);
			// The queue only needs refreshing when the target is the now-playing playlist itself.
			if (playlist.equalsIgnoreCase("\0Now Playing...")) {
				player.actionDispatcher.perform(new SongsQueueRefreshAppender(this));
			}
			Toast.makeText(getActivity(), "Added to: " + playlist, Toast.LENGTH_LONG).show();
		}
	}

	private void createPlaylistDialog() {
		if (selectedSong != null) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.new_edit_box);
			// A transparent window background lets the layout's own shape show instead of the
			// default dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(true);
			final EditText edit = (EditText) dialog.findViewById(R.id.edit);
			((TextView) dialog.findViewById(R.id.box_title)).setText("New Playlist");

			final Button btnOK = (Button) dialog.findViewById(R.id.box_btn_ok);
			btnOK.setOnClickListener(new SongsNewPlaylistClickListener(this, edit, dialog));

			final Button btnCancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
			btnCancel.setOnClickListener(new SongsDialogCancelListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * The dialog text calls this the reversible removal. The work runs in the listener set on OK.
	 */
	private void confirmSafeDelete() {
		if (selectedSong != null) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(true);
			((TextView) dialog.findViewById(R.id.content)).setText("This is safe delete action,the track will back when you restart your device!");
			((TextView) dialog.findViewById(R.id.box_title)).setText("Do you really want to delete?");

			final Button btnOK = (Button) dialog.findViewById(R.id.box_btn_ok);
			btnOK.setOnClickListener(new SongsDeleteConfirmListener(this, dialog));

			final Button btnCancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
			btnCancel.setOnClickListener(new SongsDialogDismissListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * Same dialog layout as confirmSafeDelete, but the OK listener does the deletion the message
	 * warns is permanent.
	 */
	private void confirmDeviceDelete() {
		if (selectedSong != null) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(true);
			((TextView) dialog.findViewById(R.id.content)).setText("Be careful! This action will remove song on your device when the app exit,the track will be really deleted!!!");
			((TextView) dialog.findViewById(R.id.box_title)).setText("Do you really want to delete?");

			final Button btnOK = (Button) dialog.findViewById(R.id.box_btn_ok);
			btnOK.setOnClickListener(new SongsDeleteUndoableListener(this, dialog));

			final Button btnCancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
			btnCancel.setOnClickListener(new SongsDialogCloseListener(this, dialog));
			dialog.show();
		}
	}

	private void setAsRingtone() {
		if (selectedSong != null) {
			File songFile = new File(selectedSong.path);
			File newF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath());
			// The song is always copied to the same ring.mp3 in the public ringtones folder,
			// replacing any earlier copy.
			File newfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath() + "/ring.mp3");
			try {
				InputStream in = new FileInputStream(songFile);
				OutputStream out = new FileOutputStream(newfile);

				copyStream(in, out);

				in.close();
				out.flush();
				out.close();

				// Adding file metadata to MediaStore

				ContentValues content = new ContentValues();

				content.put(MediaStore.MediaColumns.DATA, newfile.getAbsolutePath());
				content.put(MediaStore.MediaColumns.TITLE, selectedSong.title);
				content.put(MediaStore.MediaColumns.SIZE, newfile.length());
				content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");

				content.put(MediaStore.Audio.AudioColumns.ARTIST, selectedSong.artist);
				content.put(MediaStore.Audio.AudioColumns.DURATION, selectedSong.duration);
				content.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
				content.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
				content.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
				content.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

				Uri uri = MediaStore.Audio.Media.getContentUriForPath(newfile.getAbsolutePath());
				// Deletes any existing MediaStore row for this path before inserting, so repeated
				// use does not leave duplicate entries for ring.mp3.
				getActivity().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { newfile.getAbsolutePath() });
				Uri newUri = getActivity().getContentResolver().insert(uri, content);
				// The new row's Uri becomes the device's default ringtone.
				RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
				Toast.makeText(getActivity(), "Set as Ringtone: " + selectedSong.title, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Log.e("tag", String.valueOf(e.getMessage()));
			}
		}
	}

	private void copyStream(InputStream in, OutputStream out) throws IOException {
		// Copies in 1024-byte chunks until read returns -1, writing only the bytes read. A
		// 2500-byte file goes as 1024, 1024 and 452.
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	private void shareSong() {
		if (selectedSong != null) {
			// Shares a file Uri built straight from the song's path.
			Uri uri = Uri.fromFile(new File(selectedSong.path));

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);

			shareIntent.setType("audio/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.putExtra(Intent.EXTRA_TITLE, "" + selectedSong.title);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best Music Audio player for Android");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.musicplayer");
			// The chooser lets the user pick the receiving app, with the song title in its
			// heading.
			startActivity(Intent.createChooser(shareIntent, "Share: " + selectedSong.title));
		}
	}

}
