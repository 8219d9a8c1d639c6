/*
 * Reads and writes the device's external audio library through Android's MediaStore content
 * provider, turning cursor rows into Track, Album, Artist, AlbumEntry and ArtistEntry objects.
 * Each list query opens a cursor, maps each row to one object and closes the cursor; genre and
 * playlist listings make one extra count query per row. Playlist edits work on the
 * Playlists.Members table, and new member rows get play_order values that continue after the
 * current last one. Every method is static and keeps no state, so the ContentResolver passed in
 * does all the provider access.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Artists;
import android.provider.MediaStore.Audio.Genres;
import android.provider.MediaStore.Audio.Media;
import android.provider.MediaStore.Audio.Playlists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaQuery {
	
	/**
	 * Builds one Track per row and keeps it only if it lasts long enough; id and audioId both take
	 * the row's _id here, whereas queryPlaylistSongs fills them from two different columns.
	 */
	public static List querySongs(ContentResolver contentResolver, Uri uri, String selection, String[] selectionArgs) {
		List list = new ArrayList();
		// Asks only for the six columns the Track fields need; selection and selectionArgs pass
		// through unchanged, so null for both returns every row under uri.
		Cursor cursor = contentResolver.query(uri, new String[]{"_id", "title", "artist", "album_id", "_data", "duration"}, selection, selectionArgs, null);
		if (cursor != null) {
			// moveToFirst returns false on an empty cursor, so the loop body never runs and an
			// empty list comes back.
			for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
				Track track = new Track();
				track.id = cursor.getLong(cursor.getColumnIndex("_id"));
				track.audioId = cursor.getLong(cursor.getColumnIndex("_id"));
				track.albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
				track.title = cursor.getString(cursor.getColumnIndex("title"));
				track.artist = cursor.getString(cursor.getColumnIndex("artist"));
				track.path = cursor.getString(cursor.getColumnIndex("_data"));
				// Duration is read as a long and cast to int milliseconds, so the check below
				// compares in milliseconds: a 14999 ms clip is dropped and a 15000 ms clip is
				// kept.
				track.duration = (int) cursor.getLong(cursor.getColumnIndex("duration"));
				// skip clips shorter than 15 seconds
				if (track.duration >= 15000) {
					list.add(track);
				}
			}
			cursor.close();
		}
		// A null cursor gives an empty list, never null.
		return list;
	}

	/**
	 * Lists every album on external storage; the songs field of each Album stays null because
	 * nothing here fills it.
	 */
	public static List queryAlbums(ContentResolver contentResolver) {
		List list = new ArrayList();
		Cursor cursor = contentResolver.query(Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "album_art", "numsongs"}, null, null, null);
		if (cursor != null) {
			for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
				Album album = new Album();
				album.albumId = cursor.getLong(cursor.getColumnIndex("_id"));
				album.albumName = cursor.getString(cursor.getColumnIndex("album"));
				album.songCount = cursor.getInt(cursor.getColumnIndex("numsongs"));
				album.albumArt = cursor.getString(cursor.getColumnIndex("album_art"));
				list.add(album);
			}
			cursor.close();
		}
		return list;
	}

	/**
	 * Matches songs by album title, not albumId, so two albums that share a title return their
	 * songs together; binding the title as a ? argument keeps quotes inside it from breaking the
	 * query.
	 */
	public static List querySongsByAlbum(ContentResolver contentResolver, Album album) {
		String[] selectionArgs = new String[]{album.albumName};
		return querySongs(contentResolver, Media.EXTERNAL_CONTENT_URI, "album=?", selectionArgs);
	}

	/**
	 * Lists every artist with the provider's track count; the songs field stays null.
	 */
	public static List queryArtists(ContentResolver contentResolver) {
		List list = new ArrayList();
		Cursor cursor = contentResolver.query(Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_tracks"}, null, null, null);
		if (cursor != null) {
			for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
				Artist artist = new Artist();
				artist.artistId = cursor.getLong(cursor.getColumnIndex("_id"));
				artist.artistName = cursor.getString(cursor.getColumnIndex("artist"));
				artist.trackCount = cursor.getInt(cursor.getColumnIndex("number_of_tracks"));
				list.add(artist);
			}
			cursor.close();
		}
		return list;
	}

	/**
	 * Matches the artist column with = against a bound argument, so a song is returned only when
	 * its whole artist string equals artistName.
	 */
	public static List querySongsByArtist(ContentResolver contentResolver, Artist artist) {
		String[] selectionArgs = new String[]{artist.artistName};
		return querySongs(contentResolver, Media.EXTERNAL_CONTENT_URI, "artist=?", selectionArgs);
	}

	/**
	 * Counts a genre's member rows by querying with a null projection and taking getCount; it
	 * returns 0 when the provider gives no cursor.
	 */
	public static int countGenreSongs(ContentResolver contentResolver, long genreId) {
		int count = 0;
		Cursor cursor = contentResolver.query(Genres.Members.getContentUri("external", genreId), null, null, null, null);
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Works like countGenreSongs over a playlist's member rows, but without the is_music and
	 * file-exists filters of queryPlaylistSongs, so this count can be higher than the number of
	 * tracks that method returns.
	 */
	public static int countPlaylistSongs(ContentResolver contentResolver, long playlistId) {
		int count = 0;
		Cursor cursor = contentResolver.query(Playlists.Members.getContentUri("external", playlistId), null, null, null, null);
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Builds an AlbumEntry per genre row and fills trackCount with a separate count query per
	 * genre, so N genres cost N+1 queries.
	 */
	public static List queryGenres(ContentResolver contentResolver) {
		List list = new ArrayList();
		Cursor cursor = contentResolver.query(Genres.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, null);
		if (cursor != null) {
			for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
				AlbumEntry albumEntry = new AlbumEntry();
				albumEntry.id = cursor.getLong(cursor.getColumnIndex("_id"));
				albumEntry.name = cursor.getString(cursor.getColumnIndex("name"));
				albumEntry.trackCount = countGenreSongs(contentResolver, albumEntry.id);
				list.add(albumEntry);
			}
			cursor.close();
		}
		return list;
	}

	/**
	 * Builds the genre member URI by hand as base/id/members and keeps only is_music=1 rows;
	 * querySongs also drops clips under 15 seconds, so the result can be shorter than the entry's
	 * trackCount.
	 */
	public static List querySongsByGenre(ContentResolver contentResolver, AlbumEntry albumEntry) {
		return querySongs(contentResolver, Uri.parse(Genres.EXTERNAL_CONTENT_URI.toString() + "/" + albumEntry.id + "/" + "members".toString()), "is_music=1", null);
	}

	/**
	 * Builds an ArtistEntry per playlist row, again with one extra count query for each playlist.
	 */
	public static List queryPlaylists(ContentResolver contentResolver) {
		List list = new ArrayList();
		Cursor cursor = contentResolver.query(Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, null);
		if (cursor != null) {
			for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
				ArtistEntry artistEntry = new ArtistEntry();
				artistEntry.id = cursor.getLong(cursor.getColumnIndex("_id"));
				artistEntry.name = cursor.getString(cursor.getColumnIndex("name"));
				artistEntry.trackCount = countPlaylistSongs(contentResolver, artistEntry.id);
				list.add(artistEntry);
			}
			cursor.close();
		}
		return list;
	}

	public static List querySongsByPlaylist(ContentResolver contentResolver, ArtistEntry artistEntry) {
		return queryPlaylistSongs(contentResolver, artistEntry.id);
	}

	/**
	 * Member rows carry their own _id, which is the membership row, and audio_id, which is the
	 * song, so Track.id here is what removePlaylistSong deletes by while audioId is what
	 * appendSongs writes; unlike querySongs there is no 15-second filter.
	 */
	public static List queryPlaylistSongs(ContentResolver contentResolver, long playlistId) {
		Uri membersUri = Uri.parse(Playlists.EXTERNAL_CONTENT_URI.toString() + "/" + playlistId + "/" + "members".toString());
		List list = new ArrayList();
		Cursor cursor = contentResolver.query(membersUri, new String[]{"_id", "audio_id", "title", "artist", "album_id", "_data", "duration"}, "is_music=1", null, null);
		if (cursor != null) {
			boolean hasRow = cursor.moveToFirst();
			while (hasRow) {
				Track track = new Track();
				track.id = cursor.getLong(cursor.getColumnIndex("_id"));
				track.audioId = cursor.getLong(cursor.getColumnIndex("audio_id"));
				track.albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
				track.title = cursor.getString(cursor.getColumnIndex("title"));
				track.artist = cursor.getString(cursor.getColumnIndex("artist"));
				track.path = cursor.getString(cursor.getColumnIndex("_data"));
				track.duration = (int) cursor.getLong(cursor.getColumnIndex("duration"));
				// only keep entries whose file is still on disk
				if (new File(track.path).exists()) {
					list.add(track);
				}
				hasRow = cursor.moveToNext();
			}
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns the _id of the first playlist whose name equals name, or -1 when none matches or no
	 * cursor comes back; the append methods treat -1 as having no playlist.
	 */
	public static long findPlaylistId(ContentResolver contentResolver, String name) {
		long playlistId = -1;
		Cursor cursor = contentResolver.query(Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name=?", new String[]{name}, null);
		if (cursor != null) {
			// A fresh cursor sits before the first row, so moveToNext here moves to the first
			// match.
			if (cursor.moveToNext()) {
				playlistId = cursor.getLong(0);
			}
			cursor.close();
		}
		return playlistId;
	}

	/**
	 * Either way the returned playlist has no members: a missing playlist is inserted new, and an
	 * existing one has all its member rows deleted.
	 */
	public static long getOrCreatePlaylist(ContentResolver contentResolver, String name) {
		long playlistId = findPlaylistId(contentResolver, name);
		if (playlistId == -1) {
			ContentValues contentValues = new ContentValues(1);
			contentValues.put("name", name);
			// The new id is parsed from the last segment of the URI the insert returns, e.g. a URI
			// ending in /42 gives 42.
			playlistId = Long.parseLong(contentResolver.insert(Playlists.EXTERNAL_CONTENT_URI, contentValues).getLastPathSegment());
		} else {
			// an existing playlist is emptied before reuse
			contentResolver.delete(Playlists.Members.getContentUri("external", playlistId), null, null);
		}
		return playlistId;
	}

	/**
	 * Adds each Track in list after the playlist's current members, keeping list order, and
	 * returns true; with playlistId -1 it touches nothing and returns false.
	 */
	public static boolean appendSongs(ContentResolver contentResolver, long playlistId, List list) {
		boolean added = false;
		if (playlistId != -1) {
			Uri contentUri = Playlists.Members.getContentUri("external", playlistId);
			Cursor cursor = contentResolver.query(contentUri, new String[]{"play_order"}, null, null, null);
			// The last row's play_order, in the provider's default order, is taken as the current
			// end, e.g. a last order of 4 gives the new songs 5, 6 and 7, and an empty playlist
			// starts at 0.
			int firstOrder = cursor.moveToLast() ? cursor.getInt(0) + 1 : 0;
			cursor.close();
			ContentValues[] rows = new ContentValues[list.size()];
			int i = 0;
			while (i < list.size()) {
				// Every element must be a Track, because only its audioId is written into the
				// member row.
				Track track = (Track) list.get(i);
				ContentValues contentValues = new ContentValues(2);
				contentValues.put("play_order", Integer.valueOf(firstOrder + i));
				contentValues.put("audio_id", Long.valueOf(track.audioId));
				rows[i] = contentValues;
				i++;
			}
			// One bulkInsert writes all rows in a single provider call; an empty list inserts
			// nothing but the method still returns true.
			contentResolver.bulkInsert(contentUri, rows);
			added = true;
		}
		return added;
	}

	/**
	 * Single-track form of appendSongs with the same -1 check and the same next-play_order rule.
	 */
	public static boolean appendSong(ContentResolver contentResolver, long playlistId, Track track) {
		boolean added = false;
		if (playlistId != -1) {
			Uri contentUri = Playlists.Members.getContentUri("external", playlistId);
			Cursor cursor = contentResolver.query(contentUri, new String[]{"play_order"}, null, null, null);
			int nextOrder = cursor.moveToLast() ? cursor.getInt(0) + 1 : 0;
			cursor.close();
			ContentValues contentValues = new ContentValues(2);
			contentValues.put("play_order", Integer.valueOf(nextOrder));
			contentValues.put("audio_id", Long.valueOf(track.audioId));
			contentResolver.insert(contentUri, contentValues);
			added = true;
		}
		return added;
	}

	public static void deletePlaylist(ContentResolver contentResolver, long playlistId) {
		// Concatenating with "" turns the long id into the path segment, e.g. playlist 7 deletes
		// the row at playlists/7.
		contentResolver.delete(Uri.withAppendedPath(Playlists.getContentUri("external"), "" + playlistId), null, null);
	}

	/**
	 * Deletes by the membership row's _id, so track must come from queryPlaylistSongs, where id
	 * holds that row id rather than the song id.
	 */
	public static void removePlaylistSong(ContentResolver contentResolver, long playlistId, Track track) {
		contentResolver.delete(Playlists.Members.getContentUri("external", playlistId), "_id = " + track.id, null);
	}

	/**
	 * Removes the song's row from the media table by _id; a long concatenated into the where
	 * clause can only produce digits and an optional minus sign.
	 */
	public static void deleteSong(ContentResolver contentResolver, long songId) {
		contentResolver.delete(Media.EXTERNAL_CONTENT_URI, "_id = " + songId, null);
	}

}
