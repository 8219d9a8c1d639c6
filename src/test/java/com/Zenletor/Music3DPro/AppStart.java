/*
 * Launches GameActivity through AppHost, first loading the folder named by the music property if
 * one is given. It allows up to ten seconds to reach the player screen and 1.5 s more to settle.
 * It then prints the screen, song labels, play state, visualizer name and every toast shown.
 */
package com.Zenletor.Music3DPro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The start command: launches the app as a user would and prints what the main screen shows and the
 * messages (toasts) that the app showed.
 * Run it with: mvn -q test -Dtest=AppStart [-Dmusic=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // With -Dlog=true, Robolectric's log goes to standard output.
        if (Boolean.getBoolean("log")) ShadowLog.stream = System.out;
        final AppHost host = new AppHost();
        if (System.getProperty("music") != null) host.library(new File(System.getProperty("music")));
        host.launch(new Intent(Intent.ACTION_MAIN));
        // The result is not asserted, so the report is printed whichever screen is showing.
        host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000);
        // A condition that never holds makes until a fixed 1.5 s run of frames and looper work.
        host.until(() -> false, 1500);
        System.out.println("screen:  " + host.activity.getCurrentScreen().getClass().getSimpleName());
        System.out.println("title:   " + text(host, R.id.playsong_title));
        System.out.println("artist:  " + text(host, R.id.playsong_artist));
        System.out.println("time:    " + text(host, R.id.playsong_current_time) + " / " + text(host, R.id.playsong_total_time));
        System.out.println("playing: " + host.service.isPlaying());
        System.out.println("visualizer: " + host.activity.getPlayer().visualizer.getCurrent().name);
        for (Toast toast : shadowOf(host.app).getShownToasts())
            System.out.println("message: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.activity.findViewById(id)).getText().toString();
    }
}
