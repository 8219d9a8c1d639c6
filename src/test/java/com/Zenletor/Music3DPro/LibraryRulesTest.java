/*
 * Checks PlayerQueue and MediaQuery directly, with no screen involved. Before each test, five WAV
 * files are written, loaded into the media store through AppHost, and read into a fresh
 * PlayerQueue. The Short file shares Alpha's artist, album and genre but is expected to be absent
 * from every song list. The counts below show where it still counts. The tests rely on title order
 * Alpha, Beta, Delta, Gamma.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The queue's and the media queries' rules, on a media store filled from test files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class LibraryRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by the queue and the MediaQuery calls, so both read and write the same store.
     */
    private ContentResolver resolver;
    private PlayerQueue queue;

    @Before
    public void fill() throws Exception {
        File music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        Wav.write(music, "b.wav", "Beta", "Bob", "Second", "Jazz", 17);
        Wav.write(music, "c.wav", "Gamma", "Ann", "First", "Rock", 18);
        // Delta alone sits in a Live subfolder, which gives the queue two folders.
        Wav.write(new File(music, "Live"), "d.wav", "Delta", "Dee", "Third", "Rock", 19);
        Wav.write(music, "short.wav", "Short", "Ann", "First", "Rock", 5);
        // The library call fills the media store from the folder before any query runs.
        new AppHost().library(music);
        resolver = new AppHost().app.getContentResolver();
        queue = new PlayerQueue(resolver);
        // loadLibrary must run before the tests read songs, albums, artists, genres or folders.
        queue.loadLibrary();
    }

    /**
     * Joins track titles with single spaces so that a whole list is checked with one string
     * compare; an empty list gives an empty string.
     */
    private static String titles(List tracks) {
        StringBuilder all = new StringBuilder();
        for (Object t : tracks) all.append(((Track) t).title).append(' ');
        return all.toString().trim();
    }

    @Test
    public void theLibraryIsSortedAndGroupedAndSkipsShortClips() {
        // Short is left out of both the song list and the active list.
        assertEquals("Alpha Beta Delta Gamma", titles(queue.songs));
        assertEquals("Alpha Beta Delta Gamma", titles(queue.getActiveList()));
        assertEquals(3, queue.albums.size());
        Album first = (Album) queue.albums.get(0);
        assertEquals("First", first.albumName);
        // Album First lists Alpha and Gamma only, without Short.
        assertEquals("Alpha Gamma", titles(MediaQuery.querySongsByAlbum(resolver, first)));
        Artist ann = (Artist) queue.artists.get(0);
        assertEquals("Ann", ann.artistName);
        // Ann's count is 3 although only Alpha and Gamma are listed: the count includes Short.
        assertEquals(3, ann.trackCount);
        AlbumEntry rock = (AlbumEntry) queue.genres.get(1);
        assertEquals("Rock", rock.name);
        // Likewise Rock counts 4, made up of Alpha, Gamma, Delta and Short; Rock is at index 1
        // after Jazz.
        assertEquals(4, rock.trackCount);
        // Two folders, Music and Live, with Live sorted first.
        assertEquals(2, queue.folders.size());
        Label live = (Label) queue.folders.get(0);
        assertEquals("Live", live.label);
        assertEquals("Delta", titles(live.items));
    }

    @Test
    public void nextAndPreviousWrapAndFollowTheShuffledOrder() {
        // From Alpha, next steps through title order and wraps from Gamma back to Alpha; previous
        // from Alpha then wraps back to Gamma.
        assertEquals("Beta", queue.next().title);
        assertEquals("Delta", queue.next().title);
        assertEquals("Gamma", queue.next().title);
        assertEquals("Alpha", queue.next().title);
        assertEquals("Gamma", queue.previous().title);

        // With shuffle on, next follows the shuffled list at shuffleIndex; with shuffle off again,
        // orderIndex is on that same track.
        queue.shuffle = true;
        List shuffled = queue.getActiveList();
        Track next = queue.next();
        assertEquals(shuffled.get(queue.shuffleIndex), next);
        queue.shuffle = false;
        assertEquals(next, queue.orderedSongs.get(queue.orderIndex));
    }

    @Test
    public void playAllKeepsTheQueueInTheNowPlayingPlaylistThatTheNextStartRestores() {
        // Picks Gamma (index 3) and then Beta (index 1), in that order.
        List picked = Arrays.asList(queue.songs.get(3), queue.songs.get(1));
        queue.playAll(picked, (Track) picked.get(0));
        // The queue is saved as the first playlist, whose name begins with a NUL character.
        assertEquals("\0Now Playing...", ((ArtistEntry) queue.playlists.get(0)).name);

        // A fresh queue restores Gamma Beta, the picked order rather than title order.
        PlayerQueue restored = new PlayerQueue(resolver);
        restored.loadLibrary();
        assertEquals("Gamma Beta", titles(restored.getActiveList()));
    }

    @Test
    public void enqueuedAndInsertedSongsFollowTheCurrentOne() {
        // With Alpha current, enqueueing Gamma puts it right after Alpha: Alpha Gamma Beta Delta
        // Gamma.
        queue.setCurrentSong((Track) queue.songs.get(0));
        queue.enqueue(Arrays.asList(queue.songs.get(3)));
        assertEquals("Alpha Gamma Beta Delta Gamma", titles(queue.orderedSongs));

        // playAll resets the queue to the four songs; with Beta current, inserting Delta after it
        // gives Alpha Beta Delta Delta Gamma, and the shuffled list also grows to five.
        queue.playAll(queue.songs, (Track) queue.songs.get(0));
        queue.setCurrentSong((Track) queue.songs.get(1));
        queue.insertAfterCurrent((Track) queue.songs.get(1), (Track) queue.songs.get(2));
        assertEquals("Alpha Beta Delta Delta Gamma", titles(queue.orderedSongs));
        assertEquals(5, queue.shuffledSongs.size());
    }

    @Test
    public void playlistsAreCreatedFilledEmptiedAndDeleted() {
        long id = MediaQuery.getOrCreatePlaylist(resolver, "Mine");
        // Alpha and Beta are appended as a batch and Gamma singly, giving three members.
        MediaQuery.appendSongs(resolver, id, queue.songs.subList(0, 2));
        MediaQuery.appendSong(resolver, id, (Track) queue.songs.get(3));
        assertEquals(id, MediaQuery.findPlaylistId(resolver, "Mine"));
        List playlists = MediaQuery.queryPlaylists(resolver);
        PlayerQueue.sortPlaylists(playlists);
        // After sorting, Mine is expected at index 1.
        ArtistEntry mine = (ArtistEntry) playlists.get(1);
        assertEquals("Mine", mine.name);
        assertEquals(3, mine.trackCount);
        List members = MediaQuery.querySongsByPlaylist(resolver, mine);
        assertEquals("Alpha Beta Gamma", titles(members));

        // Removing the second member, Beta, leaves Alpha Gamma.
        MediaQuery.removePlaylistSong(resolver, id, (Track) members.get(1));
        assertEquals("Alpha Gamma", titles(MediaQuery.querySongsByPlaylist(resolver, mine)));
        // getOrCreatePlaylist on an existing name returns the same id but leaves the playlist
        // empty.
        assertEquals(id, MediaQuery.getOrCreatePlaylist(resolver, "Mine"));
        assertTrue(MediaQuery.querySongsByPlaylist(resolver, mine).isEmpty());
        MediaQuery.deletePlaylist(resolver, id);
        // findPlaylistId gives -1 once the playlist is gone.
        assertEquals(-1, MediaQuery.findPlaylistId(resolver, "Mine"));

        // Deleting Alpha's row removes it from a plain query of all external audio.
        MediaQuery.deleteSong(resolver, ((Track) queue.songs.get(0)).id);
        assertFalse(titles(MediaQuery.querySongs(resolver,
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)).contains("Alpha"));
    }
}
