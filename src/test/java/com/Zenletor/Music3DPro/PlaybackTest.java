/*
 * Tests the music player end to end under Robolectric. The start helper writes three tagged WAV
 * files into a temporary folder and launches the app through AppHost, so the first song is on the
 * player screen. Each test then acts through screen clicks, touch swipes, broadcasts, audio-focus
 * callbacks or new intents, and checks the displayed title, the service's playing state or saved
 * settings. Because loading and playback run asynchronously, checks go through host.until, which
 * polls a condition up to a limit, or follow host.frames, which lets pending work run. The fields
 * music, host and player are set by start, so a test calls it (or builds its own host) before
 * using them.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen;
import com.Zenletor.Music3DPro.widget.My3DWidget;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class PlaybackTest {
    /**
     * Prefix of the service's broadcast actions; tests append TOGGLE_NOTIFI, NEXT, BACK or EXIT to
     * it.
     */
    private static final String ACTION = "com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_";

    /**
     * The rule gives each test a fresh root, so every test can reuse the folder name "Music", and
     * the files are removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File music;
    private AppHost host;
    /**
     * The same object as host.app, cast so tests can reach its queue, settings and sleep timer
     * directly.
     */
    private Player player;

    /** Three songs, sorted by title: Alpha, Beta, Gamma. */
    private AppHost start(Intent intent) throws Exception {
        // The last argument to Wav.write is the length in seconds: Alpha lasts 16, so it shows
        // "00:16" and has a seek bar maximum of 16000. Alpha and Gamma share an album and a genre.
        music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        Wav.write(music, "b.wav", "Beta", "Bob", "Second", "Jazz", 17);
        Wav.write(music, "c.wav", "Gamma", "Cid", "First", "Rock", 18);
        // The host is created only after the files exist, and launchPlaying is handed the folder,
        // so the library it loads holds all three songs.
        host = new AppHost();
        player = (Player) host.app;
        host.launchPlaying(music, intent);
        return host;
    }

    private AppHost start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Returns false if the title never matches within 3000, which lets a test assert with
     * assertFalse that a title does not come back.
     */
    private boolean titleBecomes(final String title) throws Exception {
        return host.until(() -> title.equals(host.text(R.id.playsong_title)), 3000);
    }

    private void broadcast(Intent intent) throws Exception {
        // Sent through the application context, and three frames are run afterwards so that
        // receivers act before the caller polls.
        host.app.sendBroadcast(intent);
        host.frames(3);
    }

    /**
     * Only a key-down event is built; a later test shows that a key-up event leaves playback
     * unchanged.
     */
    private static Intent mediaButton(int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private int toggleIcon() {
        View toggle = host.activity.findViewById(R.id.media_button_toggle);
        // Compares the resource id the drawable was created from, so assertions can be made
        // against R.drawable constants.
        return shadowOf(((android.widget.ImageView) toggle).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theLibraryLoadsAndTheFirstSongPlays() throws Exception {
        start();
        assertEquals("Alpha", host.text(R.id.playsong_title));
        assertEquals("Ann", host.text(R.id.playsong_artist));
        assertEquals("00:16", host.text(R.id.playsong_total_time));
    }

    @Test
    public void theSavedSongIsRestored() throws Exception {
        // This test builds its own host with two songs instead of calling start, so the saved id
        // can be set before the app launches.
        music = tmp.newFolder("Saved");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        Wav.write(music, "b.wav", "Beta", "Bob", "Second", "Jazz", 17);
        host = new AppHost();
        host.library(music);
        ((Player) host.app).settings.set(PrefKeys.currentSongId, 2L);
        host.launch(new Intent(Intent.ACTION_MAIN));
        // The longer limit covers a bare launch, which runs the whole start-up before the player
        // screen shows the title.
        assertTrue(host.until(() -> "Beta".equals(host.text(R.id.playsong_title)), 10000));
    }

    @Test
    public void theToggleButtonPausesAndResumes() throws Exception {
        start();
        host.click(R.id.media_button_toggle);
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        // While paused, the toggle shows the play icon; it switches back to the pause icon once
        // playback resumes.
        assertEquals(R.drawable.new_button_play, toggleIcon());
        // The screen reloads when the activity pauses, as when the library opens: the song stays paused.
        host.controller.pause().resume();
        host.frames(5);
        assertFalse(host.service.isPlaying());
        assertEquals(R.drawable.new_button_play, toggleIcon());
        host.click(R.id.media_button_toggle);
        assertTrue(host.until(() -> host.service.isPlaying(), 3000));
        assertEquals(R.drawable.new_button_pause, toggleIcon());
    }

    @Test
    public void theNotificationMediaButtonsAndHeadsetControlPlayback() throws Exception {
        start();
        // Each step flips the state the previous step set: the notification toggle pauses, PLAY
        // resumes, the headset hook and PLAY_PAUSE each toggle, and a plug event with state 0
        // (unplugged) pauses.
        broadcast(new Intent(ACTION + "TOGGLE_NOTIFI"));
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY));
        assertTrue(host.until(() -> host.service.isPlaying(), 3000));
        broadcast(mediaButton(KeyEvent.KEYCODE_HEADSETHOOK));
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertTrue(host.until(() -> host.service.isPlaying(), 3000));
        broadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
    }

    @Test
    public void theReceiverMapsEachMediaKeyAndTheExitButton() throws Exception {
        start();
        // A key-up PAUSE is ignored: the song is still playing five frames later.
        host.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        host.frames(5);
        assertTrue(host.service.isPlaying());
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        // In this app, STOP sent while paused starts playback again, and the assertion pins that
        // behaviour.
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_STOP));
        assertTrue(host.until(() -> host.service.isPlaying(), 3000));
        // Fast forward moves to the next song and rewind to the previous one, just like NEXT and
        // PREVIOUS.
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        assertTrue(titleBecomes("Beta"));
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_REWIND));
        assertTrue(titleBecomes("Alpha"));

        broadcast(new Intent(ACTION + "EXIT"));
        // The returned flag must turn true within 5000 after EXIT, which shows that the exit path
        // ran to its end.
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
    }

    @Test
    public void nextAndPreviousComeFromButtonsSwipesNotificationAndMediaButtons() throws Exception {
        start();
        host.click(R.id.media_button_next);
        assertTrue(titleBecomes("Beta"));
        host.click(R.id.media_button_back);
        assertTrue(titleBecomes("Alpha"));
        // Going back from the first song wraps around to the last, so Alpha is followed by Gamma.
        host.click(R.id.media_button_back);
        assertTrue(titleBecomes("Gamma"));

        View screen = host.activity.findViewById(R.id.main_game_layout);
        // A rightward drag of 300 pixels over 10 ms counts as next, so Gamma wraps forward to
        // Alpha.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 400, 500, 0));
        assertTrue(titleBecomes("Alpha"));

        broadcast(new Intent(ACTION + "NEXT"));
        assertTrue(titleBecomes("Beta"));
        broadcast(new Intent(ACTION + "BACK"));
        assertTrue(titleBecomes("Alpha"));
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT));
        assertTrue(titleBecomes("Beta"));
        broadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        assertTrue(titleBecomes("Alpha"));
    }

    @Test
    public void theNextSongStartsAtTheEndOfATrackAndRepeatReplaysIt() throws Exception {
        start();
        // Idling 17 seconds runs Alpha (16 seconds) to its end, and the queue moves on to Beta.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertTrue(titleBecomes("Beta"));

        // Repeat is set directly on the queue, not through the mode button. Idling for Beta's full
        // 18 seconds then leaves Beta playing instead of moving on to Gamma.
        player.playlistProvider.queue.repeatMode = true;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        host.frames(5);
        assertEquals("Beta", host.text(R.id.playsong_title));
        assertTrue(host.service.isPlaying());
    }

    @Test
    public void theSeekBarSeeksAndTheTimeFollowsTheTrack() throws Exception {
        start();
        SeekBar seekBar = (SeekBar) host.activity.findViewById(R.id.playsong_seek_bar);
        assertEquals(16000, seekBar.getMax());
        // setProgress alone does not call onStopTrackingTouch, so the test calls it itself to
        // commit the seek to 9000 ms.
        seekBar.setProgress(9000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        host.frames(2);
        assertTrue(host.service.getPosition() >= 9000);
        // The check accepts "00:09" or any "00:1x", because playback may pass ten seconds before
        // the poll sees the label.
        assertTrue(host.until(() -> host.text(R.id.playsong_current_time).startsWith("00:09")
                || host.text(R.id.playsong_current_time).startsWith("00:1"), 3000));
    }

    @Test
    public void thePlayModeButtonCyclesAndTheModeIsSavedAndRestored() throws Exception {
        start();
        // Each press moves the mode one step along a cycle: normal, then shuffle, then repeat,
        // then normal again. Only repeat is written to settings.
        host.click(R.id.playsong_control);
        assertTrue(player.playlistProvider.queue.shuffle);
        host.click(R.id.playsong_control);
        assertFalse(player.playlistProvider.queue.shuffle);
        assertTrue(player.playlistProvider.queue.repeatMode);
        assertEquals(true, player.settings.get(PrefKeys.repeatMode));

        // The screen reloads the modes whenever the activity pauses, as when the library opens.
        host.controller.pause().resume();
        host.frames(3);
        assertTrue(player.playlistProvider.queue.repeatMode);
        View mode = host.activity.findViewById(R.id.playsong_control);
        assertEquals(R.drawable.new_button_repeat,
                shadowOf(((android.widget.ImageView) mode).getDrawable()).getCreatedFromResId());
        host.click(R.id.playsong_control);
        assertFalse(player.playlistProvider.queue.repeatMode);
        assertFalse(player.playlistProvider.queue.shuffle);
        assertEquals(false, player.settings.get(PrefKeys.repeatMode));
    }

    @Test
    public void theNotificationShowsTheSongAndAudioFocusPausesAndResumes() throws Exception {
        start();
        Notification notification = shadowOf(host.service).getLastForegroundNotification();
        // Inflates the notification's RemoteViews to read the texts it shows.
        View shown = notification.contentView.apply(host.app, null);
        assertEquals("Alpha", ((TextView) shown.findViewById(R.id.notif_playsong_title)).getText().toString());
        assertEquals("Ann", ((TextView) shown.findViewById(R.id.notif_playsong_artist)).getText().toString());

        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // Takes the listener from the app's last audio-focus request and calls it directly to
        // simulate other apps.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        int before = host.service.getPosition();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After a transient loss the position stays frozen over two idle seconds, and after a
        // regained focus it moves forward again.
        assertEquals(before, host.service.getPosition());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(host.service.getPosition() > before);

        // Another app takes the focus for good: the song pauses.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // Checked with no idling at all: a permanent loss stops playback at once, and the position
        // stays where it stopped.
        assertFalse(host.service.isPlaying());
        int lost = host.service.getPosition();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(lost, host.service.getPosition());
    }

    @Test
    public void theSleepTimerCountsDownAndEndsTheApp() throws Exception {
        start();
        host.click(R.id.button_alarm_clock);
        SeekBar minutes = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.alarm_clock_sb);
        // A value of 0 turns the timer off, which reads back as -1 seconds and shows a toast.
        minutes.setProgress(0);
        shadowOf(minutes).getOnSeekBarChangeListener().onStopTrackingTouch(minutes);
        assertEquals(-1, player.getSleepTimerSeconds());
        assertEquals("Turn off sleep timer!", ShadowToast.getTextOfLatestToast());

        // A value of 1 means one minute, or 60 seconds: 59 countdown calls leave 1, and the 60th
        // ends the app.
        minutes.setProgress(1);
        shadowOf(minutes).getOnSeekBarChangeListener().onStopTrackingTouch(minutes);
        assertEquals("App will be exit after: 1 mins!", ShadowToast.getTextOfLatestToast());
        for (int second = 0; second < 59; second++) player.countdownSleep();
        assertEquals(1, player.getSleepTimerSeconds());
        player.countdownSleep();
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
    }

    @Test
    public void backKeepsTheMusicPlayingAndTheFullExitFadesAndSaves() throws Exception {
        start();
        player.settings.set(PrefKeys.rated, true);
        // The current screen is paused first. Back then finishes only the activity, while the
        // service keeps playing.
        host.activity.getCurrentScreen().pause();
        host.frames(3);
        host.activity.onBackPressed();
        host.frames(3);
        assertTrue(host.activity.isFinishing());
        assertTrue(host.service.isPlaying());

        host.click(R.id.media_button_next);
        assertTrue(titleBecomes("Beta"));
        // A full exit must end the app, save the id of the song then playing (Beta, id 2) and
        // unbind the service connection.
        host.activity.exitGame();
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
        assertEquals(2L, player.settings.get(PrefKeys.currentSongId));
        assertFalse(shadowOf(host.app).getUnboundServiceConnections().isEmpty());
    }

    @Test
    public void openingAnAudioFilePlaysItWithinItsFolder() throws Exception {
        // The file is opened by its path through ACTION_VIEW. The queue is built from the file's
        // folder, so it holds all three songs, with Gamma current.
        File opened = new File(tmp.getRoot(), "Music/c.wav");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(opened), "audio/wav");
        start(view);
        assertTrue(titleBecomes("Gamma"));
        assertEquals(3, player.playlistProvider.queue.getActiveList().size());

        // A replayed intro, as on a new GL surface, keeps the song that the user went on to.
        host.click(R.id.media_button_next);
        assertTrue(host.until(() -> !"Gamma".equals(host.text(R.id.playsong_title)), 3000));
        // Calling onSurfaceCreated again replays the intro. Once the player screen is back, the
        // title must not return to the song the intent opened.
        host.renderer().onSurfaceCreated(host.gl.gl(), null);
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        assertFalse(titleBecomes("Gamma"));

        // Another file, opened while the app runs.
        host.controller.newIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(tmp.getRoot(), "Music/b.wav")), "audio/wav"));
        // A new intent while the app is running switches to the newly opened file.
        assertTrue(host.until(() -> "Beta".equals(host.text(R.id.playsong_title)), 10000));
    }

    @Test
    public void anOpenedFilesFolderMayHoldFilesWithoutTagsOrBeUnreadable() throws Exception {
        start();
        // Files that the media store never saw: one with only a length, one with nothing known.
        File untagged = Wav.write(music, "u.wav", "", "", "", "", 16);
        Wav.write(music, "v.wav", "", "", "", "", 16);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(untagged.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(16000, 0));
        ShadowMediaMetadataRetriever.addMetadata(untagged.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "16000");
        host.controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(untagged), "audio/wav"));
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        assertTrue(host.until(() -> "u.wav".equals(host.text(R.id.playsong_title)), 3000));
        // Five files now sit in the folder, but only four reach the list.
        assertEquals(4, player.playlistProvider.queue.getActiveList().size());

        // The now-playing list's search reads every title.
        host.click(R.id.playsong_title);
        SongsSubList nowPlaying = Robolectric.buildActivity(SongsSubList.class,
                shadowOf(host.activity).getNextStartedActivity()).setup().get();
        ((TextView) nowPlaying.findViewById(R.id.search_song_)).setText("u.");
        host.frames(2);
        assertEquals(1, ((AbsListView) nowPlaying.findViewById(R.id.songs_sub_list_view)).getAdapter().getCount());

        // A file in a folder that cannot be listed: the song plays on.
        host.controller.newIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(tmp.getRoot(), "Gone/x.wav")), "audio/wav"));
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        host.frames(5);
        assertEquals("u.wav", host.text(R.id.playsong_title));
    }

    @Test
    public void aDestroyedServiceStopsItsProgressTimer() throws Exception {
        start();
        // A snapshot of the threads taken before the second service is created lets the loop pick
        // out only the thread that service started. Timer threads are named "Timer-" followed by a
        // number.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<ProPlayerService> second = Robolectric.buildService(ProPlayerService.class).create();
        host.frames(2);
        Thread timer = null;
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t) && t.getName().startsWith("Timer-")) timer = t;
        second.destroy();
        // If no new timer thread was found, timer is still null here and the test fails.
        timer.join(3000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void theWidgetShowsTheSongAndItsState() throws Exception {
        start();
        // Registers a widget of the app's provider so that its views can be read back after the
        // service updates them.
        int id = shadowOf(AppWidgetManager.getInstance(host.app)).createWidget(My3DWidget.class, R.layout.widget_player);
        host.click(R.id.media_button_next);
        assertTrue(titleBecomes("Beta"));
        View widget = shadowOf(AppWidgetManager.getInstance(host.app)).getViewFor(id);
        assertEquals("Beta", ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());
        host.click(R.id.media_button_toggle);
        // The result is not asserted; the widget's state icon check below is what verifies the
        // pause.
        host.until(() -> !host.service.isPlaying(), 3000);
        widget = shadowOf(AppWidgetManager.getInstance(host.app)).getViewFor(id);
        assertEquals(R.drawable.new_play_bt, shadowOf(((android.widget.ImageView) widget.findViewById(R.id.widget_state))
                .getDrawable()).getCreatedFromResId());
    }
}
