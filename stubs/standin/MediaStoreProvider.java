/* Stand-in for the device's media store (the "media" content provider), which Robolectric lacks: SQLite
 * tables behind the URIs and columns that the app reads and writes (audio media of the external and the
 * internal volume, albums with their art, artists, genres and their members, playlists and their members,
 * images), and scan(), which fills it from a folder of audio files as the device's media scanner would.
 * It reads the duration and the INFO tags (title, artist, album, genre) of WAV files; any other file gets
 * its name as title. */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class MediaStoreProvider extends ContentProvider {
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ARTISTS = 4, GENRES = 5, GENRE_MEMBERS = 6,
            PLAYLISTS = 7, PLAYLIST_ID = 8, PLAYLIST_MEMBERS = 9, ALBUM_ART = 10, ALBUM_ART_ID = 11, IMAGES = 12, IMAGE_ID = 13;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI("media", "external/audio/media", MEDIA);
        URIS.addURI("media", "external/audio/media/#", MEDIA_ID);
        URIS.addURI("media", "internal/audio/media", MEDIA);
        URIS.addURI("media", "internal/audio/media/#", MEDIA_ID);
        URIS.addURI("media", "external/audio/albums", ALBUMS);
        URIS.addURI("media", "external/audio/artists", ARTISTS);
        URIS.addURI("media", "external/audio/genres", GENRES);
        URIS.addURI("media", "external/audio/genres/#/members", GENRE_MEMBERS);
        URIS.addURI("media", "external/audio/playlists", PLAYLISTS);
        URIS.addURI("media", "external/audio/playlists/#", PLAYLIST_ID);
        URIS.addURI("media", "external/audio/playlists/#/members", PLAYLIST_MEMBERS);
        URIS.addURI("media", "external/audio/albumart", ALBUM_ART);
        URIS.addURI("media", "external/audio/albumart/#", ALBUM_ART_ID);
        URIS.addURI("media", "external/images/media", IMAGES);
        URIS.addURI("media", "external/images/media/#", IMAGE_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Passing null as the name keeps the database in memory, so its rows last only as long as
        // this provider object; the device's media store keeps them on disk.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE album_names (_id INTEGER PRIMARY KEY, album TEXT UNIQUE)");
                db.execSQL("CREATE TABLE artist_names (_id INTEGER PRIMARY KEY, artist TEXT UNIQUE)");
                // These audio rows lack many of the platform's columns, such as track, year and
                // date_added. A projection, selection or sort order that names one of them fails
                // here with an SQLite error.
                for (String table : new String[] {"audio", "internal_audio"})
                    db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER,"
                            + " album TEXT, album_id INTEGER, _data TEXT, duration INTEGER, mime_type TEXT, _size INTEGER,"
                            + " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
                            + " is_alarm INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE albumart (album_id INTEGER PRIMARY KEY, _data TEXT)");
                db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT UNIQUE)");
                db.execSQL("CREATE TABLE genre_members (genre_id INTEGER, audio_id INTEGER)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
                db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER,"
                        + " audio_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
                // These views give albums and artists only the columns listed. The platform's
                // albums also have artist, album_key, minyear and maxyear, and its artists have
                // number_of_albums. A projection that names one of those fails here.
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, COUNT(*) AS numsongs,"
                        + " (SELECT _data FROM albumart WHERE albumart.album_id = audio.album_id) AS album_art"
                        + " FROM audio GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist_id");
                db.execSQL("CREATE VIEW genre_songs AS SELECT audio.*, genre_id FROM genre_members"
                        + " JOIN audio ON audio._id = genre_members.audio_id");
                db.execSQL("CREATE VIEW playlist_songs AS SELECT m._id AS _id, m.playlist_id, m.audio_id, m.play_order,"
                        + " a.title, a.artist, a.album_id, a._data, a.duration, a.is_music"
                        + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        switch (URIS.match(uri)) {
            case MEDIA:
                return db.query(audio(uri), projection, selection, args, null, null, sortOrder);
            case MEDIA_ID:
                // Only the id picks the row here, and the caller's selection and sort order are
                // dropped. The platform's provider adds the id to the caller's selection.
                return db.query(audio(uri), projection, "_id=?", new String[] {uri.getLastPathSegment()}, null, null, null);
            case ALBUMS:
                return db.query("albums", projection, selection, args, null, null, sortOrder);
            case ARTISTS:
                return db.query("artists", projection, selection, args, null, null, sortOrder);
            case GENRES:
                return db.query("genres", projection, selection, args, null, null, sortOrder);
            case GENRE_MEMBERS:
                return db.query("genre_songs", projection, within("genre_id", selection),
                        withId(uri, 3, args), null, null, sortOrder);
            case PLAYLISTS:
                return db.query("playlists", projection, selection, args, null, null, sortOrder);
            case PLAYLIST_MEMBERS:
                return db.query("playlist_songs", projection, within("playlist_id", selection),
                        withId(uri, 3, args), null, null, sortOrder == null ? "play_order" : sortOrder);
            case IMAGES:
                return db.query("images", projection, selection, args, null, null, sortOrder);
            case IMAGE_ID:
                return db.query("images", projection, "_id=?", new String[] {uri.getLastPathSegment()}, null, null, null);
            // A single playlist's URI lands here and gives null. The platform's media provider
            // answers that URI with the playlist's row.
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (URIS.match(uri)) {
            case MEDIA:
                ContentValues row = new ContentValues(values);
                row.put("album_id", nameId(db, "album_names", "album", values.getAsString("album")));
                row.put("artist_id", nameId(db, "artist_names", "artist", values.getAsString("artist")));
                return ContentUris.withAppendedId(uri, db.insert(audio(uri), null, row));
            case PLAYLISTS:
                return ContentUris.withAppendedId(uri, db.insert("playlists", null, values));
            case PLAYLIST_MEMBERS:
                ContentValues member = new ContentValues(values);
                member.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
                return ContentUris.withAppendedId(uri, db.insert("playlist_members", null, member));
            case ALBUM_ART:
                return ContentUris.withAppendedId(uri, db.replace("albumart", null, values));
            case IMAGES:
                return ContentUris.withAppendedId(uri, db.insert("images", null, values));
            default:
                return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (URIS.match(uri)) {
            case MEDIA:
                return db.delete(audio(uri), selection, args);
            case PLAYLIST_ID:
                db.delete("playlist_members", "playlist_id=?", new String[] {uri.getLastPathSegment()});
                return db.delete("playlists", "_id=?", new String[] {uri.getLastPathSegment()});
            case PLAYLIST_MEMBERS:
                return db.delete("playlist_members", within("playlist_id", selection), withId(uri, 3, args));
            case ALBUM_ART_ID:
                return db.delete("albumart", "album_id=?", new String[] {uri.getLastPathSegment()});
            default:
                return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Only audio rows can change here. Renaming a playlist or moving a member's play order
        // gives 0 and changes nothing, while the platform's provider applies both.
        return URIS.match(uri) == MEDIA ? helper.getWritableDatabase().update(audio(uri), values, selection, args) : 0;
    }

    /** An audio row's MIME type; null for any other URI. */
    @Override
    public String getType(Uri uri) {
        // For list URIs the platform's provider returns the directory type, such as
        // vnd.android.cursor.dir/audio for the audio list, where this gives null.
        if (URIS.match(uri) != MEDIA_ID) return null;
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Adds every audio file under the folder, as the media scanner would; returns how many. */
    public int scan(File folder) {
        int added = 0;
        File[] files = folder.listFiles();
        if (files == null) return 0;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                added += scan(file);
            } else if (file.getName().matches("(?i).*\\.(wav|mp3|ogg|m4a|aac|flac)")) {
                addFile(file);
                added++;
            }
        }
        return added;
    }

    private void addFile(File file) {
        String name = file.getName();
        String[] tags = {name.substring(0, name.lastIndexOf('.')), "<unknown>", "<unknown>", null};
        long duration = 0;
        try {
            // Any file other than WAV keeps a duration of 0 and the placeholder artist and album
            // here. The device's scanner also reads the length and tags of MP3, Ogg and the other
            // listed formats.
            duration = readWav(file, tags);
        } catch (IOException e) {
            // Not a WAV file the scanner can read: only its name is known.
        }
        ContentValues values = new ContentValues();
        values.put("title", tags[0]);
        values.put("artist", tags[1]);
        values.put("album", tags[2]);
        values.put("_data", file.getAbsolutePath());
        values.put("duration", duration);
        values.put("_size", file.length());
        long audioId = ContentUris.parseId(insert(Uri.parse("content://media/external/audio/media"), values));
        if (tags[3] != null) {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues member = new ContentValues();
            member.put("genre_id", nameId(db, "genres", "name", tags[3]));
            member.put("audio_id", audioId);
            db.insert("genre_members", null, member);
        }
    }

    /** Reads a RIFF/WAVE file's INFO tags into title, artist, album, genre; returns its length in ms. */
    static long readWav(File file, String[] tags) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, StandardCharsets.US_ASCII))) throw new IOException("not RIFF");
            in.skipBytes(8);
            long byteRate = 0, dataSize = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(id);
                String chunk = new String(id, StandardCharsets.US_ASCII);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long next = in.getFilePointer() + size + (size & 1);
                if (chunk.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                } else if (chunk.equals("data")) {
                    dataSize = size;
                } else if (chunk.equals("LIST")) {
                    in.readFully(id);
                    while (in.getFilePointer() + 8 <= next) {
                        in.readFully(id);
                        int length = Integer.reverseBytes(in.readInt());
                        byte[] text = new byte[length];
                        in.readFully(text);
                        if ((length & 1) == 1) in.skipBytes(1);
                        int slot = Arrays.asList("INAM", "IART", "IPRD", "IGNR")
                                .indexOf(new String(id, StandardCharsets.US_ASCII));
                        if (slot >= 0) tags[slot] = new String(text, StandardCharsets.UTF_8).replace("\0", "").trim();
                    }
                }
                in.seek(next);
            }
            if (byteRate == 0) throw new IOException("no fmt chunk");
            return dataSize * 1000 / byteRate;
        }
    }

    /** The audio table of the URI's volume: "internal" has its own, apart from the external one. */
    private static String audio(Uri uri) {
        return uri.getPathSegments().get(0).equals("internal") ? "internal_audio" : "audio";
    }

    /** The row id of this name, added when new. */
    private static long nameId(SQLiteDatabase db, String table, String column, String name) {
        if (name == null) name = "<unknown>";
        try (Cursor c = db.query(table, new String[] {"_id"}, column + "=?", new String[] {name}, null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put(column, name);
        return db.insert(table, null, values);
    }

    /** The selection limited to one owner, whose id comes first in the arguments. */
    private static String within(String column, String selection) {
        return column + "=?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    /** The arguments with the owner's id, the URI's path segment at this index, first. */
    private static String[] withId(Uri uri, int segment, String[] args) {
        String id = uri.getPathSegments().get(segment);
        if (args == null) return new String[] {id};
        String[] all = new String[args.length + 1];
        all[0] = id;
        System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }
}
