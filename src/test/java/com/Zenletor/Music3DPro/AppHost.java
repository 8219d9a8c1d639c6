/*
 * Runs the whole app in Robolectric from the test thread. A test creates one host, fills the media
 * store with library, and starts GameActivity with launch or launchPlaying. It then moves time on
 * with frames, idle and until. Each frame calls the renderer's onDrawFrame and then runs the main
 * looper for the real time passed since the last run, so GL work and UI work alternate on one
 * thread.
 */
package com.Zenletor.Music3DPro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extent.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInGL10;

/**
 * Plays the parts of the device that Robolectric lacks: the permission grant, the binding of the
 * playback service, a store without billing, and the GL thread that calls the renderer.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final StandInGL10 gl = StandInGL10.recorder();
    public ActivityController<GameActivity> controller;
    public GameActivity activity;
    public com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService service;
    /**
     * Start of the first idle window. Each idle advances the looper by the real time since this
     * instant.
     */
    private long lastIdle = System.currentTimeMillis();

    public AppHost() {
        // The service is read once here, from the HostedPlayer application.
        service = ((HostedPlayer) app).service;
    }

    /**
     * Puts the audio files of this folder in the media store, as the media scanner would, and
     * tells Robolectric's media player and metadata reader their lengths and tags.
     */
    public void library(File folder) {
        ((HostedPlayer) app).mediaStore.scan(folder);
        // Columns are read by position: 0 path, 1 title, 2 artist, 3 duration.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {"_data", "title", "artist", "duration"}, null, null, null)) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                // The media player gets the duration and a preparation delay of 0, so preparing
                // completes at once.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                        new ShadowMediaPlayer.MediaInfo(c.getInt(3), 0));
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_TITLE, c.getString(1));
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ARTIST, c.getString(2));
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, c.getString(3));
            }
        }
    }

    /** Fills the library from the folder, launches the app and waits until the player screen plays. */
    public void launchPlaying(File music, Intent intent) throws Exception {
        library(music);
        launch(intent);
        org.junit.Assert.assertTrue(until(() -> activity.getCurrentScreen()
                instanceof com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen, 10000));
        org.junit.Assert.assertTrue(until(() -> service.isPlaying(), 5000));
    }

    /** Launches the app's launcher activity and lets the GL thread build the first screen. */
    public GameActivity launch(Intent intent) {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        activity = controller.get();
        // No GL thread runs, so the surface callbacks are made here once, with a 1024 by 1024
        // surface, before any frame is drawn.
        renderer().onSurfaceCreated(gl.gl(), null);
        renderer().onSurfaceChanged(gl.gl(), 1024, 1024);
        return activity;
    }

    public GLSurfaceView.Renderer renderer() {
        // The renderer is the first child of gl_layout. It is looked up on each call, so it
        // follows the current activity.
        return (GLSurfaceView.Renderer) ((ViewGroup) activity.findViewById(R.id.gl_layout)).getChildAt(0);
    }

    /** Draws frames as the GL thread would, running the UI thread's work between them. */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            renderer().onDrawFrame(gl.gl());
            idle();
        }
    }

    /** Clicks a view of the activity and lets the resulting player command run. */
    public void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        // Three frames give the click's command time to pass from the UI thread through the render
        // loop.
        frames(3);
    }

    public String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the full exit to start its volume fade, then keeps the app's last step, which ends
     * the process, from running: the returned flag tells that it was reached.
     */
    public java.util.concurrent.atomic.AtomicBoolean stopShortOfProcessEnd() throws Exception {
        final java.util.concurrent.atomic.AtomicBoolean reached = new java.util.concurrent.atomic.AtomicBoolean();
        until(() -> Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getSimpleName().equals("FadeOutThread")), 5000);
        // The exit ends in this callback's onClosed, which here only sets the flag the test reads.
        activity.getPlayer().actionDispatcher.setSettings(new com.Zenletor.Music3DPro.Game.ads.AdCallback() {
            @Override
            public void onClosed() {
                reached.set(true);
            }
        });
        return reached;
    }

    /** Runs frames and the UI thread until the condition holds, for at most the given time. */
    public boolean until(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            frames(1);
            // The condition is checked after every frame. The 5 ms sleep lets real time pass, so
            // the next idle has time to advance.
            if (condition.call()) return true;
            Thread.sleep(5);
        }
        // A final check after the deadline counts a condition that became true during the last
        // sleep.
        return condition.call();
    }

    /** Runs the UI thread's pending work. */
    public static void idleStatic() {
        // Needs no host instance and runs only tasks already due, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the UI thread's work, its clock keeping pace with real time. */
    public void idle() {
        long now = System.currentTimeMillis();
        // For example, 20 ms after the last call the looper clock moves 20 ms and runs every task
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
        lastIdle = now;
    }
}
