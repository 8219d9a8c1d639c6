/*
 * Exercises the library screen, DemoActivity, and the SongsSubList screens it opens, on the hosted
 * Player with four WAV songs. openLibrary launches the player, taps the library button and builds
 * DemoActivity from the intent that tap started. tab switches the ViewPager and finds the shown
 * fragment. longPress, menuOf and choose drive context menus by calling the owner's
 * onCreateContextMenu and onContextItemSelected directly. titles turns any list adapter into a
 * space-joined string, and playing waits until the service plays a given title. Tests then assert
 * on adapters, started intents, the media store and the playback service.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.AlbumsListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.ArtistsListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.DemoActivity;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.FoldersListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.GenresListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.PlaylistsListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsListFragment;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.media.PlayerQueue;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class LibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openLibrary, which every test except the SquareView one calls before using them.
     */
    private AppHost host;
    private Player player;
    private DemoActivity library;

    /** Four songs, sorted by title: Alpha, Beta, Delta, Gamma; Delta in the folder Live. */
    private void openLibrary() throws Exception {
        File music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        Wav.write(music, "b.wav", "Beta", "Bob", "Second", "Jazz", 17);
        Wav.write(music, "c.wav", "Gamma", "Ann", "First", "Rock", 18);
        // Delta alone sits in the Live subfolder, which gives the Folders tab two entries and the
        // ".../Live" title.
        Wav.write(new File(music, "Live"), "d.wav", "Delta", "Dee", "Third", "Rock", 19);
        host = new AppHost();
        player = (Player) host.app;
        host.launchPlaying(music, new Intent(Intent.ACTION_MAIN));
        host.click(R.id.btn_media_lib);
        // Robolectric does not launch started activities by itself, so DemoActivity is built from
        // the intent the library button started.
        library = Robolectric.buildActivity(DemoActivity.class, shadowOf(host.activity).getNextStartedActivity())
                .setup().get();
        // A few frames let the library's lists fill before tests read them.
        host.frames(3);
    }

    /** Shows the tab of this fragment class and returns its fragment. */
    private Fragment tab(int page, Class<? extends Fragment> type) {
        ((ViewPager) library.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Frames let the pager attach that page's fragment.
        host.frames(2);
        // The fragment is found by class among all the manager's fragments rather than by page
        // index, because the pager also keeps neighbouring pages.
        for (Fragment f : library.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        // Fails the test when the pager never created a fragment of that class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * List tabs use R.id.listview, while the albums tab lays out a grid, so the grid id is the
     * fallback.
     */
    private static AbsListView listOf(Fragment f) {
        View list = f.getView().findViewById(R.id.listview);
        return (AbsListView) (list != null ? list : f.getView().findViewById(R.id.gridview));
    }

    /**
     * Typing into the fragment's search box is what filters its list; the tests read the adapter
     * right afterwards.
     */
    private void search(Fragment f, String text) {
        ((EditText) f.getView().findViewById(R.id.search_song)).setText(text);
    }

    /** The context menu that a long press on this row of the list opens. */
    private List<MenuItem> longPress(Object owner, AbsListView list, int row) throws Exception {
        // Calls the list's long-click listener directly, with a null view and the row as both
        // position and id; the frames let the owner handle the press before its menu is asked for.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        host.frames(2);
        return menuOf(owner, list);
    }

    private List<MenuItem> menuOf(Object owner, View view) {
        final RoboMenu menu = new RoboMenu(host.app);
        // The ContextMenu is a dynamic proxy: calls declared on Menu go to a RoboMenu that
        // collects the items, and every ContextMenu-only call, such as setting a header, returns
        // the proxy so chained calls still work.
        ContextMenu context = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(),
                new Class<?>[] {ContextMenu.class}, (proxy, method, args) ->
                        method.getDeclaringClass() == Menu.class ? method.invoke(menu, args) : proxy);
        // No menu info is passed, so the owner builds the menu from the view and from what it kept
        // from the long press.
        if (owner instanceof Fragment) ((Fragment) owner).onCreateContextMenu(context, view, null);
        else ((Activity) owner).onCreateContextMenu(context, view, null);
        List<MenuItem> items = new ArrayList<>();
        // Items keep the order they were added in, which is the order choose searches.
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i));
        return items;
    }

    /**
     * Finds an item by exact title and delivers it to the owner's onContextItemSelected, as a tap
     * on a real menu would; the first match wins and a missing title fails the test.
     */
    private void choose(Object owner, List<MenuItem> items, String title) {
        for (MenuItem item : items) {
            if (item.getTitle().toString().equals(title)) {
                if (owner instanceof Fragment) ((Fragment) owner).onContextItemSelected(item);
                else ((Activity) owner).onContextItemSelected(item);
                host.frames(2);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String titles(ListAdapter adapter) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tracks give their title and Albums their album name; any other item falls back to
            // toString.
            Object item = adapter.getItem(i);
            all.append(item instanceof Track ? ((Track) item).title : item instanceof Album
                    ? ((Album) item).albumName : item.toString()).append(' ');
        }
        return all.toString().trim();
    }

    private SongsSubList openedSubList(Activity from) {
        // Takes the next started intent, checks that it targets SongsSubList and builds that
        // activity from it; the intent is consumed, so each opening is read once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SongsSubList.class.getName(), intent.getComponent().getClassName());
        SongsSubList sub = Robolectric.buildActivity(SongsSubList.class, intent).setup().get();
        host.frames(2);
        return sub;
    }

    private boolean playing(final String title) throws Exception {
        // True once the service's current song is non-null, has this title and is playing, within
        // five seconds.
        return host.until(() -> host.service.getCurrentSong() != null
                && title.equals(host.service.getCurrentSong().title) && host.service.isPlaying(), 5000);
    }

    @Test
    public void theLibraryShowsSixTabsAndTheMiniPlayerThatPlaysPausesAndCloses() throws Exception {
        openLibrary();
        // The tab strip holds one TextView per page, in the order listed below.
        ViewGroup tabs = (ViewGroup) library.findViewById(R.id.viewpagertab);
        assertEquals(6, tabs.getChildCount());
        String[] names = {"Albums", "Songs", "Folders", "Artists", "Genres", "Playlists"};
        for (int i = 0; i < 6; i++) assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        // Tapping the second tab must move the pager to page 1.
        tabs.getChildAt(1).performClick();
        host.frames(2);
        assertEquals(1, ((ViewPager) library.findViewById(R.id.viewpager)).getCurrentItem());

        // The mini player shows the song launchPlaying started: Alpha by Ann.
        assertEquals("Alpha", ((TextView) library.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals("Ann", ((TextView) library.findViewById(R.id.playsong_artist)).getText().toString());
        // Toggle pauses the service, and a tap on the mini player box then finishes the library.
        library.findViewById(R.id.media_button_toggle).performClick();
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        library.findViewById(R.id.media_box_mini).performClick();
        assertTrue(library.isFinishing());
    }

    @Test
    public void eachListShowsItsItemsAndItsSearchFilters() throws Exception {
        openLibrary();
        Fragment albums = tab(0, AlbumsListFragment.class);
        assertEquals("First Second Third", titles(listOf(albums).getAdapter()));
        // Typing sec keeps only Second, so the filter ignores case.
        search(albums, "sec");
        assertEquals("Second", titles(listOf(albums).getAdapter()));

        Fragment songs = tab(1, SongsListFragment.class);
        assertEquals("Alpha Beta Delta Gamma", titles(listOf(songs).getAdapter()));
        // Typing ga keeps only Gamma.
        search(songs, "ga");
        assertEquals("Gamma", titles(listOf(songs).getAdapter()));

        // The folders adapter is an ArrayAdapter, so adding a Label must notify its observers; a
        // Label with an empty item list is enough.
        android.widget.ArrayAdapter folders = (android.widget.ArrayAdapter) listOf(tab(2, FoldersListFragment.class)).getAdapter();
        assertEquals(2, folders.getCount());
        final boolean[] redrawn = {false};
        folders.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        Label folder = new Label();
        folder.items = new ArrayList();
        folders.add(folder);
        assertTrue(redrawn[0]);
        Fragment artists = tab(3, ArtistsListFragment.class);
        // Three artists, Ann, Bob and Dee; typing bo leaves only Bob.
        assertEquals(3, listOf(artists).getAdapter().getCount());
        search(artists, "bo");
        assertEquals(1, listOf(artists).getAdapter().getCount());
        // Two genres, Jazz and Rock.
        assertEquals(2, listOf(tab(4, GenresListFragment.class)).getAdapter().getCount());
        ListAdapter playlists = listOf(tab(5, PlaylistsListFragment.class)).getAdapter();
        // Only the Now Playing playlist exists, and its name starts with a NUL character.
        assertEquals(1, playlists.getCount());
        assertEquals("\0Now Playing...", ((ArtistEntry) playlists.getItem(0)).name);
    }

    @Test
    public void aListOpensItsSongsAndASongPlaysWithinThemAndReturns() throws Exception {
        openLibrary();
        Fragment albums = tab(0, AlbumsListFragment.class);
        AbsListView grid = listOf(albums);
        // Clicking the first album, First, opens its sub-list titled with the album name and
        // listing Alpha and Gamma.
        grid.performItemClick(null, 0, 0);
        SongsSubList sub = openedSubList(library);
        assertEquals("First", ((TextView) sub.findViewById(R.id.sub_list_title)).getText().toString());
        AbsListView songs = (AbsListView) sub.findViewById(R.id.songs_sub_list_view);
        assertEquals("Alpha Gamma", titles(songs.getAdapter()));

        // Playing row 1, Gamma, finishes the sub-list and makes the queue just that album's two
        // songs.
        songs.performItemClick(null, 1, 1);
        assertTrue(sub.isFinishing());
        assertTrue(playing("Gamma"));
        assertEquals(2, player.playlistProvider.queue.getActiveList().size());

        Fragment folders = tab(2, FoldersListFragment.class);
        // The first folder is Live; its title is shown with a leading ellipsis.
        listOf(folders).performItemClick(null, 0, 0);
        SongsSubList folder = openedSubList(library);
        assertEquals("Delta", titles(((AbsListView) folder.findViewById(R.id.songs_sub_list_view)).getAdapter()));
        assertEquals(".../Live", ((TextView) folder.findViewById(R.id.sub_list_title)).getText().toString());
        // With a song playing, its art replaces the folder icon.
        assertTrue(((android.widget.ImageView) folder.findViewById(R.id.sub_list_title_art)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aSongOfTheSongsTabPlays() throws Exception {
        openLibrary();
        // Row 2 of the title-sorted songs is Delta.
        listOf(tab(1, SongsListFragment.class)).performItemClick(null, 2, 2);
        assertTrue(playing("Delta"));
    }

    @Test
    public void aLongPressOnARowOpensItsMenuAndAnItemRuns() throws Exception {
        openLibrary();
        AbsListView list = listOf(tab(1, SongsListFragment.class));
        // AbsListView.performLongPress is private, so it is called by reflection to go through the
        // list's own long-press path, which here opens an AlertDialog rather than a context menu.
        ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "performLongPress",
                ClassParameter.from(View.class, list.getChildAt(1)), ClassParameter.from(int.class, 1),
                ClassParameter.from(long.class, 1L));
        host.frames(2);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The dialog title names the pressed song, Beta, and it offers eight actions, the first of
        // which plays that song.
        assertEquals("Edit:Beta", shadowOf(menu).getTitle().toString());
        assertEquals(8, menu.getListView().getAdapter().getCount());
        shadowOf(menu.getListView()).performItemClick(0);
        assertTrue(playing("Beta"));
    }

    @Test
    public void playNextAfterMovingOnPlaysTheSongNext() throws Exception {
        openLibrary();
        Fragment songs = tab(1, SongsListFragment.class);
        // Play Beta and skip to Delta, then set Alpha (row 0) to Play next: the next skip must
        // reach Alpha instead of Gamma.
        listOf(songs).performItemClick(null, 1, 1);
        assertTrue(playing("Beta"));
        host.click(R.id.media_button_next);
        assertTrue(playing("Delta"));
        choose(songs, longPress(songs, listOf(songs), 0), "Play next");
        host.click(R.id.media_button_next);
        assertTrue(playing("Alpha"));
    }

    @Test
    public void theMenusPlayQueueAndFillPlaylists() throws Exception {
        openLibrary();
        Fragment albums = tab(0, AlbumsListFragment.class);
        // The menu for row 1, album Second, has Edit Cover Art, and Play on it plays Beta, that
        // album's only song.
        List<MenuItem> menu = longPress(albums, listOf(albums), 1);
        assertTrue(menu.stream().anyMatch(i -> i.getTitle().toString().equals("Edit Cover Art")));
        choose(albums, menu, "Play");
        assertTrue(playing("Beta"));

        // Add to Playlist on album First opens a second menu, read with menuOf, whose new-playlist
        // item asks for a name.
        choose(albums, longPress(albums, listOf(albums), 0), "Add to Playlist...");
        List<MenuItem> chooser = menuOf(albums, listOf(albums));
        choose(albums, chooser, "+New playlist...");
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit)).setText("Road");
        // Naming it Road and confirming creates a playlist holding First's two songs.
        name.findViewById(R.id.box_btn_ok).performClick();
        host.frames(2);
        long road = MediaQuery.findPlaylistId(host.app.getContentResolver(), "Road");
        // An ArtistEntry with only its id set is enough for querySongsByPlaylist here.
        ArtistEntry entry = new ArtistEntry();
        entry.id = road;
        assertEquals(2, MediaQuery.querySongsByPlaylist(host.app.getContentResolver(), entry).size());

        Fragment songs = tab(1, SongsListFragment.class);
        // Adding Gamma (row 3) by picking Road from the second menu brings Road to three songs.
        choose(songs, longPress(songs, listOf(songs), 3), "Add to Playlist...");
        choose(songs, menuOf(songs, listOf(songs)), "Road");
        assertEquals(3, MediaQuery.querySongsByPlaylist(host.app.getContentResolver(), entry).size());

        choose(songs, longPress(songs, listOf(songs), 0), "Share");
        Intent share = shadowOf(library).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // Remove from list asks for confirmation; after OK, Alpha is gone from the songs tab.
        choose(songs, longPress(songs, listOf(songs), 0), "Remove from list");
        ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_ok).performClick();
        host.frames(2);
        assertEquals("Beta Delta Gamma", titles(listOf(songs).getAdapter()));

        Fragment playlists = tab(5, PlaylistsListFragment.class);
        // The Playlists tab now shows Now Playing and Road; deleting row 1 removes Road, so its id
        // lookup gives -1.
        assertEquals(2, listOf(playlists).getAdapter().getCount());
        choose(playlists, longPress(playlists, listOf(playlists), 1), "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_ok).performClick();
        host.frames(2);
        assertEquals(-1, MediaQuery.findPlaylistId(host.app.getContentResolver(), "Road"));
    }

    @Test
    public void setAsRingtoneMakesTheCopiedSongTheDefaultRingtone() throws Exception {
        openLibrary();
        Fragment songs = tab(1, SongsListFragment.class);
        // Set as Ringtone on Beta must leave a default ringtone URI whose row points at a
        // non-empty file named ring.mp3.
        choose(songs, longPress(songs, listOf(songs), 1), "Set as Ringtone");
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(host.app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        try (Cursor row = host.app.getContentResolver().query(ringtone, new String[] {"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("ring.mp3", new File(row.getString(0)).getName());
            assertTrue(new File(row.getString(0)).length() > 0);
        }
    }

    @Test
    public void playOnAnEntryWithNoSongsToPlayLeavesTheSongPlaying() throws Exception {
        // An album, artist and genre of a clip too short to list, and a playlist with no songs.
        new AppHost().library(Wav.write(tmp.newFolder("Clips"), "z.wav", "Zip", "Zed", "Zeta", "Pop", 5).getParentFile());
        openLibrary();
        // The Empty playlist is created after the queue has loaded, so the queue's playlist list
        // is refilled from the store to include it.
        MediaQuery.getOrCreatePlaylist(host.app.getContentResolver(), "Empty");
        player.playlistProvider.queue.playlists.clear();
        player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(host.app.getContentResolver()));
        // Each row gives a tab index, its fragment class and a search text that leaves only the
        // songless entry at row 0.
        Object[][] entries = {{0, AlbumsListFragment.class, "Zeta"}, {3, ArtistsListFragment.class, "Zed"},
                {4, GenresListFragment.class, "Pop"}, {5, PlaylistsListFragment.class, "Empty"}};
        for (Object[] entry : entries) {
            Fragment f = tab((Integer) entry[0], (Class<? extends Fragment>) entry[1]);
            search(f, (String) entry[2]);
            choose(f, longPress(f, listOf(f), 0), "Play");
            // Play on an entry with nothing to play must leave Alpha, started by openLibrary,
            // still playing.
            assertTrue(playing("Alpha"));
        }
    }

    @Test
    public void aSquareViewMeasuresItsChildToItsSquare() {
        android.content.Context context = Robolectric.buildActivity(Activity.class).setup().get();
        com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SquareView square =
                new com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SquareView(context);
        View child = new View(context);
        square.addView(child);
        // An exact width of 300 with a height of at most 500 must give a 300 by 300 square, and
        // the child is measured to the same size.
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(300, square.getMeasuredHeight());
        assertEquals(300, child.getMeasuredWidth());
        assertEquals(300, child.getMeasuredHeight());
    }

    @Test
    public void theNowPlayingListShowsTheQueueAndItsMenuRemovesASong() throws Exception {
        openLibrary();
        // Finishing the library returns to the player screen, where tapping the song title opens
        // the Now Playing sub-list.
        library.finish();
        host.click(R.id.playsong_title);
        SongsSubList nowPlaying = openedSubList(host.activity);
        AbsListView list = (AbsListView) nowPlaying.findViewById(R.id.songs_sub_list_view);
        // It lists the queue, the four songs in title order.
        assertEquals("Alpha Beta Delta Gamma", titles(list.getAdapter()));
        // Removing row 1, Beta, and confirming leaves three songs.
        choose(nowPlaying, longPress(nowPlaying, list, 1), "Remove from queue");
        ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_ok).performClick();
        host.frames(2);
        assertEquals("Alpha Delta Gamma", titles(list.getAdapter()));
    }

    @Test
    public void nextGoesOnFromTheSongTappedInTheNowPlayingList() throws Exception {
        openLibrary();
        library.finish();
        host.click(R.id.playsong_title);
        // Tapping row 3, Gamma, plays it, and next then wraps to Alpha at the queue's start.
        SongsSubList nowPlaying = openedSubList(host.activity);
        ((AbsListView) nowPlaying.findViewById(R.id.songs_sub_list_view)).performItemClick(null, 3, 3);
        assertTrue(playing("Gamma"));
        host.click(R.id.media_button_next);
        assertTrue(playing("Alpha"));
    }

    @Test
    public void aPickedImageBecomesTheAlbumsArt() throws Exception {
        openLibrary();
        // A file named cover.png is written and added to the store as an image; the picker result
        // carries that row's content URI.
        File cover = Wav.write(tmp.getRoot(), "cover.png", "", "", "", "", 0);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATA, cover.getAbsolutePath());
        Uri picked = host.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

        Fragment albums = tab(0, AlbumsListFragment.class);
        // Edit Cover Art on First starts a chooser for result, and its answer is delivered
        // straight to the fragment's onActivityResult.
        choose(albums, longPress(albums, listOf(albums), 0), "Edit Cover Art");
        Intent pick = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        albums.onActivityResult(1900, Activity.RESULT_OK, new Intent().setData(picked));
        host.frames(2);
        // After sorting, First comes first, and its art is now the file's path; that path is also
        // the player's artPath, since First holds the playing song.
        List edited = MediaQuery.queryAlbums(host.app.getContentResolver());
        PlayerQueue.sortAlbums(edited);
        assertEquals("First", ((Album) edited.get(0)).albumName);
        assertEquals(cover.getAbsolutePath(), ((Album) edited.get(0)).albumArt);
        assertEquals(cover.getAbsolutePath(), player.artPath);
        // The rebuilt grid's long press opens one menu.
        int shown = ShadowDialog.getShownDialogs().size();
        AbsListView grid = listOf(albums);
        ReflectionHelpers.callInstanceMethod(AbsListView.class, grid, "performLongPress",
                ClassParameter.from(View.class, grid.getChildAt(0)), ClassParameter.from(int.class, 0),
                ClassParameter.from(long.class, 0L));
        host.frames(2);
        // Counting shown dialogs before and after the press catches a press that opens more than
        // one.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // From the player screen, the picked image becomes the playing album's art.
        library.finish();
        // A second image row with the same path gives a fresh URI for the player screen's picker.
        Uri second = host.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        host.click(R.id.media_btn_edit_art);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
        // The result goes to the player activity, and First's art stays that same path.
        host.activity.onActivityResult(19001570, Activity.RESULT_OK, new Intent().setData(second));
        host.frames(2);
        assertEquals(cover.getAbsolutePath(), MediaQuery.queryAlbums(host.app.getContentResolver()).stream()
                .filter(a -> ((Album) a).albumName.equals("First")).map(a -> ((Album) a).albumArt).findFirst().get());
    }

    @Test
    public void addingASongToAnExistingPlaylistKeepsItsSongs() throws Exception {
        openLibrary();
        // Road is created holding Beta, and the queue's playlist list is refilled so Road shows up
        // as a choice.
        long road = MediaQuery.getOrCreatePlaylist(host.app.getContentResolver(), "Road");
        MediaQuery.appendSong(host.app.getContentResolver(), road, (Track) player.playlistProvider.queue.songs.get(1));
        player.playlistProvider.queue.playlists.clear();
        player.playlistProvider.queue.playlists.addAll(MediaQuery.queryPlaylists(host.app.getContentResolver()));
        library.finish();
        // The media icon also opens the Now Playing sub-list.
        host.click(R.id.media_icon);
        SongsSubList nowPlaying = openedSubList(host.activity);
        AbsListView list = (AbsListView) nowPlaying.findViewById(R.id.songs_sub_list_view);
        // Adding Gamma (row 3) to Road must keep Beta, giving two songs.
        choose(nowPlaying, longPress(nowPlaying, list, 3), "Add to Playlist...");
        choose(nowPlaying, menuOf(nowPlaying, list), "Road");
        ArtistEntry entry = new ArtistEntry();
        entry.id = road;
        assertEquals(2, MediaQuery.querySongsByPlaylist(host.app.getContentResolver(), entry).size());
    }
}
