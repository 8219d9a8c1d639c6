/*
 * Drives the player screen of the hosted Player through an AppHost. Each test writes one WAV into
 * a temporary Music folder and launches the app playing it. It then clicks views and dialog
 * buttons and checks the screen, the started intents, the saved settings and the playback service.
 * start must run first in every test, because it sets the host, player and screen that the helpers
 * and assertions read. Dialogs are fetched as Robolectric's latest dialog right after the click
 * that opens them, and started intents are read one at a time, so the order of clicks and reads
 * matters. The purchase test swaps the application for WithStore so that billing can bind.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.AppHost;
import com.Zenletor.Music3DPro.HostedPlayer;
import com.Zenletor.Music3DPro.StoreStandIn;
import com.Zenletor.Music3DPro.Wav;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every test runs on HostedPlayer unless its own Config names another application, as the purchase
 * test does with WithStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class PlayerScreenTest {
    /**
     * The store page that the rate button, the back-press rating and the review dialog's OK all
     * open; tests compare parsed Uris, so this string must match the one the app builds.
     */
    private static final String MARKET = "market://details?id=com.example.musicplayer3d";

    /**
     * Each test gets a fresh folder for its music files, removed afterwards, so tests never see
     * each other's songs.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by start; host, player and screen stay null until it runs.
     */
    private AppHost host;
    private Player player;
    private PlayerScreen screen;

    /** The player screen playing a song, or stopped when asked. */
    private void start(boolean playing) throws Exception {
        // TemporaryFolder.newFolder throws if the folder already exists, so start can run only
        // once per test.
        File music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        host = new AppHost();
        // Cast to Player so the tests can read its settings, tracker, readiness and purchase
        // state.
        player = (Player) host.app;
        host.launchPlaying(music, new Intent(Intent.ACTION_MAIN));
        // The cast assumes the launched activity shows a PlayerScreen; the review tests hand this
        // screen to ReviewDialogRunnable.
        screen = (PlayerScreen) host.activity.getCurrentScreen();
        // Pausing goes through the toggle button as a user would, and the wait makes sure the
        // service has really stopped before a back-press test relies on the stopped state.
        if (!playing) {
            host.click(R.id.media_button_toggle);
            assertTrue(host.until(() -> !host.service.isPlaying(), 3000));
        }
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities, so tests must read
     * intents in the order their clicks started them.
     */
    private Intent nextStarted() {
        return shadowOf(host.activity).getNextStartedActivity();
    }

    /**
     * Clicks a button inside a dialog by view id, going through the view's own click handling.
     */
    private static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    @Test
    public void theHeaderShowsOnATapHidesAfterThreeTicksAndStaysWhilePinned() throws Exception {
        start(true);
        View header = host.activity.findViewById(R.id.header_box_layout);
        host.click(R.id.header_box_layout);
        assertEquals(View.VISIBLE, header.getVisibility());
        // A tap shows the header, and it must then turn invisible by itself within the 6000 ms
        // given to until.
        assertTrue(host.until(() -> header.getVisibility() == View.INVISIBLE, 6000));

        host.click(R.id.header_box_layout);
        // Show the header again, then pin it; the pin's drawable switches to the active image.
        host.click(R.id.button_pin);
        ImageView pin = (ImageView) host.activity.findViewById(R.id.button_pin);
        assertEquals(R.drawable.new_button_pin, shadowOf(pin.getDrawable()).getCreatedFromResId());
        // While the header is pinned it must not turn invisible during the 4500 ms window.
        assertFalse(host.until(() -> header.getVisibility() == View.INVISIBLE, 4500));
        // Unpinning restores the inactive pin drawable.
        host.click(R.id.button_pin);
        assertEquals(R.drawable.new_button_pin_deactive, shadowOf(pin.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpOpensItsLinkOrCloses() throws Exception {
        start(true);
        host.click(R.id.button_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Help", ((TextView) help.findViewById(R.id.box_title)).getText().toString());
        // Cancel only closes the dialog.
        press(help, R.id.box_btn_cancel);
        assertFalse(help.isShowing());

        // The cancelled dialog is gone, so help is opened again; OK starts a view intent for the
        // help page.
        host.click(R.id.button_help);
        press(ShadowDialog.getLatestDialog(), R.id.box_btn_ok);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://www.app-vendor.example/?p=27"), browser.getData());
    }

    @Test
    public void rateShareAndFacebookOpenTheirPages() throws Exception {
        start(true);
        host.click(R.id.btn_rate);
        assertEquals(Uri.parse(MARKET), nextStarted().getData());
        host.click(R.id.btn_media_share);
        // Share goes through a chooser that wraps a plain-text send intent; each intent is read
        // right after its click so the queue stays in step.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        host.click(R.id.btn_media_facebook);
        assertEquals(Uri.parse("https://www.facebook.com/ExamplePlayerPage"), nextStarted().getData());
    }

    @Test
    public void backWhenStoppedAsksForARatingThatOpensTheStoreAndExits() throws Exception {
        start(false);
        // A back press with nothing playing is what brings up the rating dialog; the two frames
        // let it appear.
        host.activity.onBackPressed();
        host.frames(2);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Help DevSample :)", ((TextView) rate.findViewById(R.id.box_title)).getText().toString());
        press(rate, R.id.box_btn_ok);
        assertEquals(Uri.parse(MARKET), nextStarted().getData());
        // Accepting sets the rated preference to true before the app exits.
        assertEquals(true, player.settings.get(PrefKeys.rated));
        // The flag from stopShortOfProcessEnd must turn true, which is how these tests observe the
        // exit.
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
    }

    @Test
    public void laterOnTheRatingExits() throws Exception {
        start(false);
        host.activity.onBackPressed();
        host.frames(2);
        press(ShadowDialog.getLatestDialog(), R.id.box_btn_cancel);
        // Cancelling leaves rated false, but the app still exits.
        assertEquals(false, player.settings.get(PrefKeys.rated));
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
    }

    @Test
    public void theReviewWhilePlayingLeavesTheMusicPlaying() throws Exception {
        start(true);
        // The review runnable is run directly instead of through a back press, so the music is
        // still playing when its dialog shows.
        new ReviewDialogRunnable(screen).run();
        press(ShadowDialog.getLatestDialog(), R.id.box_btn_ok);
        assertEquals(Uri.parse(MARKET), nextStarted().getData());
        assertEquals(true, player.settings.get(PrefKeys.rated));
        // OK finishes the activity while the service keeps playing.
        assertTrue(host.activity.isFinishing());
        assertTrue(host.service.isPlaying());
    }

    @Test
    public void laterOnTheReviewLeavesTheMusicPlaying() throws Exception {
        start(true);
        new ReviewDialogRunnable(screen).run();
        press(ShadowDialog.getLatestDialog(), R.id.box_btn_cancel);
        // Frames let the cancel's effects run before the checks.
        host.frames(2);
        assertEquals(false, player.settings.get(PrefKeys.rated));
        assertTrue(host.activity.isFinishing());
        assertTrue(host.service.isPlaying());
    }

    @Test
    public void turnOffAsksForHelpThenExits() throws Exception {
        start(true);
        // Turn off shows its own help dialog before exiting.
        host.click(R.id.button_turn_off);
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Help Nova :)", ((TextView) help.findViewById(R.id.box_title)).getText().toString());
        press(help, R.id.box_btn_cancel);
        AtomicBoolean ended = host.stopShortOfProcessEnd();
        assertTrue(host.until(ended::get, 5000));
        // Cancelling this dialog does not mark the app as rated.
        assertEquals(false, player.settings.get(PrefKeys.rated));
    }

    @Test
    public void withoutAStoreRemoveAdsStartsNoPurchaseAndAdsStayOn() throws Exception {
        start(true);
        View removeAds = host.activity.findViewById(R.id.btn_remove_ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // Under HostedPlayer billing cannot bind, so the player is never ready and autoPlay is
        // still on.
        assertFalse(player.isReady());
        assertTrue(player.autoPlay);
        host.click(R.id.btn_remove_ads);
        // The click must start no activity for result; instead, the last event sent to the tracker
        // records the failed attempt.
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
        assertEquals("Not ready to purchase!", player.getTracker().getSent().get(player.getTracker().getSent().size() - 1).get("action"));
        // With no purchase the ad view stays visible.
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void theHouseAdShowsNothingOffline() throws Exception {
        start(true);
        ImageView ad = (ImageView) host.activity.findViewById(R.id.home_ad);
        // The test waits for a drawable to be set on the ad image, then requires that the drawable
        // carries no bitmap.
        assertTrue(host.until(() -> ad.getDrawable() != null, 10000));
        assertNull(((BitmapDrawable) ad.getDrawable()).getBitmap());
    }

    /** The app's Player on a device whose store answers. */
    public static class WithStore extends HostedPlayer {
        /**
         * Set in installStore, which HostedPlayer.onCreate calls before the Player starts; the
         * purchase test reads it to build the purchase result.
         */
        StoreStandIn store;

        @Override
        protected void installStore() {
            store = new StoreStandIn(this);
            // Registering StoreStandIn for billing's bind intent lets the bind succeed, where the
            // base class declares that action unbindable.
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(BILLING_BIND).setPackage("com.android.vending"),
                    new ComponentName("com.android.vending", "BillingService"), store);
        }
    }

    @Test
    @Config(application = WithStore.class)
    public void aPurchaseHidesRemoveAdsAndSwitchesTheAdsOff() throws Exception {
        start(true);
        // With the store bound the player becomes ready, and nothing has been bought yet.
        assertTrue(host.until(player::isReady, 5000));
        assertFalse(player.checkPurchase());
        host.click(R.id.btn_remove_ads);

        // The store's purchase result is delivered straight to the activity's onActivityResult,
        // with RESULT_OK.
        host.activity.onActivityResult(32459, Activity.RESULT_OK, ((WithStore) player).store.purchaseResult());
        // Three frames let the purchase update the player and hide both views.
        host.frames(3);
        assertTrue(player.isPurchased());
        assertFalse(player.autoPlay);
        assertEquals(View.INVISIBLE, host.activity.findViewById(R.id.btn_remove_ads).getVisibility());
        assertEquals(View.INVISIBLE, host.activity.findViewById(R.id.adView).getVisibility());
        // The purchase is saved under the remove_ads preference, which is read here with false as
        // its default.
        assertEquals(true, player.settings.get(new com.Zenletor.Music3DPro.Game.Extra.prefs.ObjectPref("remove_ads", false)));
    }
}
