package com.Zenletor.Music3DPro.Game.Extra.media;

import android.content.ContentResolver;
import android.provider.MediaStore.Audio.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerQueue {
	
	public List songs = new ArrayList();
	public List albums = new ArrayList();
	public List genres = new ArrayList();
	public List artists = new ArrayList();
	public List playlists = new ArrayList();
	public List folders = new ArrayList();
	public boolean shuffle = false;
	public boolean repeatMode = false;
	public int orderIndex = 0;
	public int shuffleIndex = 0;
	public List history = new ArrayList();
	public List orderedSongs = new ArrayList();
	public List shuffledSongs = new ArrayList();
	public List pendingDeletes = new ArrayList();
	ContentResolver resolver;
	private long currentSongId = -1;
	private boolean loaded = false;

	public PlayerQueue(ContentResolver cr) {
		resolver = cr;
	}

	public void setCurrentSong(Track item) {
		if (item != null) {
			currentSongId = item.id;
		}
	}

	public void insertAfterCurrent(Track first, Track newItem) {
		Track track;
		int i = 0;
		boolean passedOrderIndex = false;
		List head = new ArrayList();
		List tail = new ArrayList();
		head.clear();
		tail.clear();
		boolean passedShuffleIndex = false;
		// copy up to the current song, then the new song, then the rest
		while (i < shuffledSongs.size()) {
			track = (Track) shuffledSongs.get(i);
			head.add(track);
			if (i >= shuffleIndex) {
				passedShuffleIndex = true;
			}
			if (passedShuffleIndex && track.id == currentSongId) {
				break;
			}
			i++;
		}
		head.add(newItem);
		if (i < shuffledSongs.size()) {
			for (int rest = i + 1; rest < shuffledSongs.size(); rest++) {
				tail.add((Track) shuffledSongs.get(rest));
			}
		}
		shuffledSongs.clear();
		shuffledSongs.addAll(head);
		shuffledSongs.addAll(tail);
		head.clear();
		tail.clear();
		i = 0;
		while (i < orderedSongs.size()) {
			track = (Track) orderedSongs.get(i);
			head.add(track);
			if (i >= orderIndex) {
				passedOrderIndex = true;
			}
			if (passedOrderIndex && track.id == currentSongId) {
				break;
			}
			i++;
		}
		head.add(newItem);
		if (i < orderedSongs.size()) {
			for (int rest = i + 1; rest < orderedSongs.size(); rest++) {
				tail.add((Track) orderedSongs.get(rest));
			}
		}
		orderedSongs.clear();
		orderedSongs.addAll(head);
		orderedSongs.addAll(tail);
		setCurrentSong(newItem);
	}

	public void enqueue(List items) {
		int i = 0;
		boolean passedOrderIndex = false;
		if (items != null && items.size() != 0) {
			Track track;
			List head = new ArrayList();
			List tail = new ArrayList();
			head.clear();
			tail.clear();
			boolean passedShuffleIndex = false;
			// copy up to the current song, then the new songs, then the rest
			while (i < shuffledSongs.size()) {
				track = (Track) shuffledSongs.get(i);
				head.add(track);
				if (i >= shuffleIndex) {
					passedShuffleIndex = true;
				}
				if (passedShuffleIndex && track.id == currentSongId) {
					break;
				}
				i++;
			}
			head.addAll(items);
			if (i < shuffledSongs.size()) {
				for (int rest = i + 1; rest < shuffledSongs.size(); rest++) {
					tail.add((Track) shuffledSongs.get(rest));
				}
			}
			shuffledSongs.clear();
			shuffledSongs.addAll(head);
			shuffledSongs.addAll(tail);
			head.clear();
			tail.clear();
			i = 0;
			while (i < orderedSongs.size()) {
				track = (Track) orderedSongs.get(i);
				head.add(track);
				if (i >= orderIndex) {
					passedOrderIndex = true;
				}
				if (passedOrderIndex && track.id == currentSongId) {
					break;
				}
				i++;
			}
			head.addAll(items);
			if (i < orderedSongs.size()) {
				for (int rest = i + 1; rest < orderedSongs.size(); rest++) {
					tail.add((Track) orderedSongs.get(rest));
				}
			}
			orderedSongs.clear();
			orderedSongs.addAll(head);
			orderedSongs.addAll(tail);
			setCurrentSong((Track) items.get(items.size() - 1));
		}
	}

	public String getAlbumArt(Track item) {
		if (item == null || albums == null || albums.size() == 0) {
			return null;
		}
		for (int i = 0; i < albums.size(); i++) {
			Album album = (Album) albums.get(i);
			if (album.albumId == item.albumId) {
				return album.albumArt;
			}
		}
		return null;
	}

	public Track findSongById(long songId) {
		Track item;
		if (shuffle) {
			if (shuffledSongs.size() == 0) {
				item = null;
			} else {
				for (int i = 0; i < shuffledSongs.size(); i++) {
					item = (Track) shuffledSongs.get(i);
					if (item.audioId == songId) {
						return item;
					}
				}
				item = (Track) shuffledSongs.get(0);
			}
		} else if (orderedSongs.size() == 0) {
			item = null;
		} else {
			for (int i = 0; i < orderedSongs.size(); i++) {
				item = (Track) orderedSongs.get(i);
				if (item.audioId == songId) {
					return item;
				}
			}
			item = (Track) orderedSongs.get(0);
		}
		return item;
	}

	public void syncIndexes(Track item) {
		if (item != null) {
			for (int i = 0; i < orderedSongs.size(); i++) {
				if (((Track) orderedSongs.get(i)).id == item.id) {
					orderIndex = i;
				}
				if (((Track) shuffledSongs.get(i)).id == item.id) {
					shuffleIndex = i;
				}
			}
		}
	}

	public Track next() {
		Track item;
		if (shuffledSongs == null || shuffledSongs.size() == 0) {
			item = null;
		} else if (shuffle) {
			shuffleIndex++;
			shuffleIndex %= shuffledSongs.size();
			item = (Track) shuffledSongs.get(shuffleIndex);
			for (int i = 0; i < orderedSongs.size(); i++) {
				if (((Track) orderedSongs.get(i)).equals(item)) {
					orderIndex = i;
				}
			}
		} else {
			orderIndex++;
			orderIndex %= orderedSongs.size();
			item = (Track) orderedSongs.get(orderIndex);
			for (int i = 0; i < orderedSongs.size(); i++) {
				if (((Track) shuffledSongs.get(i)).equals(item)) {
					shuffleIndex = i;
				}
			}
		}
		return item;
	}

	public List getActiveList() {
		return shuffle ? shuffledSongs : orderedSongs;
	}

	public int indexOf(Track item) {
		return getActiveList().indexOf(item);
	}

	/**
	 * Records a played track once in the history list.
	 */
	public void addToHistory(Track item) {
		if (!history.contains(item)) {
			history.add(item);
		}
	}

	public Track previous() {
		Track item;
		if (shuffledSongs == null || shuffledSongs.size() == 0) {
			item = null;
		} else if (shuffle) {
			shuffleIndex--;
			if (shuffleIndex < 0) {
				shuffleIndex = shuffledSongs.size() - 1;
			}
			item = (Track) shuffledSongs.get(shuffleIndex);
			for (int i = 0; i < orderedSongs.size(); i++) {
				if (((Track) orderedSongs.get(i)).equals(item)) {
					orderIndex = i;
				}
			}
		} else {
			orderIndex--;
			if (orderIndex < 0) {
				orderIndex = orderedSongs.size() - 1;
			}
			item = (Track) orderedSongs.get(orderIndex);
			for (int i = 0; i < orderedSongs.size(); i++) {
				if (((Track) shuffledSongs.get(i)).equals(item)) {
					shuffleIndex = i;
				}
			}
		}
		return item;
	}

	public void playAll(List aList, Track startSong) {
		if (aList != null && aList.size() != 0 && startSong != null) {
			orderedSongs.clear();
			orderedSongs.addAll(aList);
			shuffledSongs.clear();
			shuffledSongs.addAll(orderedSongs);
			Collections.shuffle(shuffledSongs);
			syncIndexes(startSong);
			// the current queue is stored as a playlist so it can be restored later
			long playlistId = MediaQuery.getOrCreatePlaylist(resolver, "\u0000Now Playing...");
			MediaQuery.appendSongs(resolver, playlistId, getActiveList());
			playlists.clear();
			playlists = MediaQuery.queryPlaylists(resolver);
			sortPlaylists(playlists);
		}
	}

	public static void sortSongs(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new Track[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new TitleComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortSongsSecondary(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new Track[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new PathComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortPlaylists(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new ArtistEntry[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new NameComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortFolders(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new Label[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new LabelComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortAlbums(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new Album[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new AlbumNameComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortGenres(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new AlbumEntry[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new FolderNameComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public static void sortArtists(List aList) {
		if (aList != null && aList.size() != 0) {
			Object[] objects = new Artist[aList.size()];
			aList.toArray(objects);
			ArraySorter.sort(objects, 0, aList.size(), new ArtistNameComparator());
			aList.clear();
			for (Object item : objects) {
				aList.add(item);
			}
		}
	}

	public void loadLibrary() {
		songs.clear();
		songs.addAll(MediaQuery.querySongs(resolver, Media.EXTERNAL_CONTENT_URI, null, null));
		sortSongsSecondary(songs);
		Track track;
		Label label;
		String parent = "";
		folders.clear();
		int folderIndex = -1;
		// group consecutive songs into folders by their parent directory
		for (int i = 0; i < songs.size(); i++) {
			try {
				track = (Track) songs.get(i);
				File trackFile = new File(track.path);
				String path = trackFile.getPath();
				if (path != null) {
					path = path.substring(1, path.lastIndexOf(trackFile.getName()) - 1);
					if (path != null) {
						if (parent.equalsIgnoreCase(path)) {
							((Label) folders.get(folderIndex)).items.add(track);
						} else {
							try {
								label = new Label();
								int start = path.lastIndexOf("/") + 1;
								if (start < 0) {
									start = 0;
								}
								if (start + 36 < path.length()) {
									label.label = path.substring(start, start + 36) + "...";
								} else {
									label.label = path.substring(start, path.length());
								}
								label.text = path;
								label.items = new ArrayList();
								label.items.add(track);
								folders.add(label);
								folderIndex++;
							} catch (Exception e) {
							}
							parent = path;
						}

					}
				}
			} catch (Exception e) {

			}

		}
		for (int i = 0; i < folders.size(); i++) {
			sortSongs(((Label) folders.get(i)).items);
		}
		sortFolders(folders);
		sortSongs(songs);
		albums.clear();
		albums.addAll(MediaQuery.queryAlbums(resolver));
		sortAlbums(albums);
		genres.clear();
		genres.addAll(MediaQuery.queryGenres(resolver));
		sortGenres(genres);
		artists.clear();
		artists.addAll(MediaQuery.queryArtists(resolver));
		sortArtists(artists);
		playlists.clear();
		playlists.addAll(MediaQuery.queryPlaylists(resolver));
		sortPlaylists(playlists);
		// restore the previous queue if the "Now Playing" playlist is present
		if (playlists == null || playlists.size() <= 0) {
			playAll(songs, (Track) songs.get(0));
		} else {
			ArtistEntry playlist = (ArtistEntry) playlists.get(0);
			if (playlist.name.equalsIgnoreCase("\u0000Now Playing...")) {
				List querySongsByPlaylist = MediaQuery.querySongsByPlaylist(resolver, playlist);
				if (querySongsByPlaylist.size() > 0) {
					playAll(querySongsByPlaylist, (Track) querySongsByPlaylist.get(0));
				} else {
					playAll(songs, (Track) songs.get(0));
				}
			} else {
				playAll(songs, (Track) songs.get(0));
			}
		}
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void release() {
		for (int i = 0; i < pendingDeletes.size(); i++) {
			Track track = (Track) pendingDeletes.get(i);
			try {
				File file = new File(track.path);
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception e) {
			}
		}
		songs.clear();
		songs = null;
		albums.clear();
		albums = null;
		genres.clear();
		genres = null;
		artists.clear();
		artists = null;
		playlists.clear();
		playlists = null;
		folders.clear();
		folders = null;
		history.clear();
		history = null;
		orderedSongs.clear();
		orderedSongs = null;
		shuffledSongs.clear();
		shuffledSongs = null;
	}
}
