/*
 * Static media helpers. scanFolder turns the audio files in one folder into Tracks using a single
 * MediaMetadataRetriever, and findAlbum matches a Track to an album in the player's queue.
 * setAlbumArt replaces an album's art row in the media store, and getPathFromUri turns a content
 * uri into a file path through two queries.
 */
package com.Zenletor.Music3DPro.Game.Extra.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils {

    public static List scanFolder(Context context, String scanPath) {
        List task_Modifys = new ArrayList<Track>();
        // Counts only files with an audio extension, including ones later dropped as too short, so
        // kept ids can have gaps: a 10-second a.mp3 takes id 0 and is dropped, and the next audio
        // file gets id 1.
        int id = 0;
        Log.d("Files", "Path: " + scanPath);
        File rootDir = new File(scanPath);
        // Lists only the folder's direct entries; subfolders are not searched.
        File files[] = rootDir.listFiles();
        // A path that is no readable folder has no tracks to list.
        if (files == null) files = new File[0];
        Log.d("Files", "Size: " + files.length);
        // One retriever serves every file and is released once after the loop.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        for (int i = 0; i < files.length; i++) {
            // Lowercased so that a name like SONG.MP3 still matches the extension checks.
            String name = files[i].getName().toLowerCase();
            if (name.endsWith(".ogg") || name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".m4a") || name.endsWith(".aiff") || name.endsWith(".aac") || name.endsWith(".flac")) {
                Log.d("Files", "FileName:" + files[i].getName());
                mediaMetadataRetriever.setDataSource(files[i].getAbsolutePath());

                Track m = new Track();
                m.id = id;
                id++;
                m.title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                // Without a title tag the file's name is the title, as in the media store.
                if (m.title == null) m.title = files[i].getName();
                m.path = files[i].getAbsolutePath();
                m.artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                String duration = mediaMetadataRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration tag is in milliseconds; a non-numeric value makes parseInt throw
                // and ends the scan.
                m.duration = duration == null ? 0 : Integer.parseInt(duration);

                // tracks shorter than 15 seconds, or of no known length, are skipped
                if (m.duration >= 15000) task_Modifys.add(m);
            }
        }
        try {
            mediaMetadataRetriever.release();
        } catch (java.io.IOException e) {
            // Nothing is left to read from it.
        }
        return task_Modifys;
    }

    public static Album findAlbum(Track track) {
        Album result = null;
        List<Album> albums = Player.getInstance().playlistProvider.queue.albums;
        // Returns the first album with a matching id, or null when none matches.
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).albumId == track.albumId) {
                result = albums.get(i);
                break;
            }
        }

        return result;
    }

    public static void setAlbumArt(Context context, String pathInternalStorage, Album album) {
        Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");
        // The album's old art row is deleted first, so the insert below does not add a second row
        // for it.
        context.getContentResolver().delete(
                ContentUris.withAppendedId(sArtworkUri, album.albumId), null,
                null);

        ContentValues values = new ContentValues();
        values.put("album_id", album.albumId);
        values.put("_data", pathInternalStorage);

        Uri uri = context.getContentResolver().insert(sArtworkUri, values);

        // The album keeps its old albumArt when the insert returns no uri.
        if (uri != null) album.albumArt = pathInternalStorage;
    }

    public static String getPathFromUri(Context c, Uri uriOfSong) {
        //get the document id of the selected picture
        Cursor cursor = c.getContentResolver().query(uriOfSong, null, null, null, null);
        // Reads the first column of the first row; with no rows, getString throws.
        cursor.moveToFirst();
        String doc_id = cursor.getString(0);
        // Keeps the text after the last colon, so image:42 gives 42; without a colon, lastIndexOf
        // is -1 and the whole string is kept.
        doc_id = doc_id.substring(doc_id.lastIndexOf(":") + 1);
        cursor.close();

        //get the filepath from the id
        cursor = c.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{doc_id}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        return path;
    }
}
