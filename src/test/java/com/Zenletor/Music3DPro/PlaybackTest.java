package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppHost start() throws Exception {
        File music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        Wav.write(music, "b.wav", "Beta", "Bob", "Second", "Jazz", 17);
        Wav.write(music, "c.wav", "Gamma", "Cid", "First", "Rock", 18);
        final AppHost host = new AppHost();
        host.library(music);
        host.launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.until(() -> host.activity.getScreen2() instanceof PlayerScreen, 10000));
        return host;
    }

    @Test
    public void theLibraryLoadsAndTheFirstSongPlays() throws Exception {
        final AppHost host = start();
        assertTrue(host.until(() -> host.service.isReady(), 5000));
        assertEquals("Alpha", ((TextView) host.activity.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals("Ann", ((TextView) host.activity.findViewById(R.id.playsong_artist)).getText().toString());
    }
}
