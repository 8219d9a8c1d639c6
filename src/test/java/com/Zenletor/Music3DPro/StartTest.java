/*
 * Launches the app with no music files at all. The test expects start-up to still reach the player
 * screen, show a toast about the empty music folder, and send a tracker event in the "Error"
 * category.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class StartTest {

    @Test
    public void launchWithAnEmptyLibraryReachesThePlayerScreenAndSaysThereIsNoMusic() throws Exception {
        final AppHost host = new AppHost();
        host.launch(new Intent(Intent.ACTION_MAIN));

        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > 0, 3000));
        assertTrue(ShadowToast.showedToast("Your device doesn't have any tracks in device /music/ folder!"
                + " Please copy your tracks into it! Or use Online Music Player to listen music online."));
        // The first event the tracker sent is the one checked, since the empty library is reported
        // before anything else.
        Map<String, String> event = host.activity.getPlayer().getTracker().getSent().get(0);
        assertEquals("Error", event.get("category"));
    }
}
