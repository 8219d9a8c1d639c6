/*
 * A splash GameScreen whose render fades the logo in and then hands over once. It checks
 * permissions first, or leaves the next step to PermissionGrantedCallback. startPlayback then
 * builds or reuses the world, plays any audio file the app was opened with, and starts
 * FadeInThread. pause rewinds the fade, so coming back replays the handover. The constructor may
 * also show one stored tip and advance its saved index.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.PermissionRequestActivity;
import com.Zenletor.Music3DPro.Game.Extra.util.MediaUtils;
import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;

import com.Zenletor.Music3DPro.Game.logo.LogoSprite;

import java.util.List;

/**
 * Splash screen: fades the logo in, checks permissions, starts playback, then hands over to the
 * player screen.
 */
public class LoadingScreen extends com.Zenletor.Music3DPro.Game.contract.GameScreen {
    /**
     * True until the intro hands over; pause sets it back so the intro plays again.
     */
    private boolean introPending = true;
    /**
     * Drawn every frame; its alpha drives the fade-in.
     */
    LogoSprite logo;
    /**
     * Index of the tip to show, read from and written back to PrefKeys.indexTip.
     */
    private int messageIndex;
    public int messageCount = 6;
    /**
     * The array length follows messageCount; the constructor fills every index from 0 to 5.
     */
    public String[] messages = new String[messageCount];
    private final int requestCode = 1994;
    /**
     * Starts as a NoOpVisualizer, so it is not null before startPlayback first assigns it.
     */
    private Visualizer previousVisualizer = null;

    public LoadingScreen(AndroidGame game, Activity activity, String name) {
        super(game, activity, name);
        logo = new LogoSprite(game, this, 0, 0, 1.0f);
        // Fully transparent at first, so render fades it in from zero.
        logo.alpha = 0.0f;

        previousVisualizer = new NoOpVisualizer(this);

        // Camera and gravity are reset only when the game reports itself paused.
        if (game.isBusy()) {
            game.getScene().getCamera().setCamera(0, 0, 100);
            // Gravity of -9.8 along y, pulling downward in the jbox2d physics world.
            game.getScene().getPhysics().setGravity(new org.jbox2d.common.Vec2(0.0F, -9.8F));
        }
        //Message for users use this app;
        messages[5] = "If you really like this app,plz help me share it to your friends.Thank you so much!";
        messages[3] = "Let's tell me your opinion through facebook or mail to help me improve the app :)";
        messages[0] = "You are using my product for free,so it will appear some ads!";
        messages[4] = "Join my facebook to tell me the problem of this app.bugs,your feelling or may be your ideas about new update that you want to see! ^.^.Have nice day!";
        messages[2] = "If you cant pause or exit application plz send me an email!Thanks you.";
        messages[1] = "If you want to make your own theme let contact me through gmail :) We'll make a deal!.";

        //try to call ads
        if (game.getPlayer().autoPlay)
            game.getAds().refreshBanner();

        //0.01 is to 1 persent chance per times asks
        if (Math.random() < 0.01) {
            // The stored tip index must be an Integer; a null would fail on unboxing.
            messageIndex = (Integer) game.getPlayer().settings.get(PrefKeys.indexTip);
            // A negative stored value starts again at 0; modulo wraps, so a stored 7 shows tip 1.
            messageIndex = Math.max(messageIndex, 0);
            messageIndex %= messageCount;
            game.showToast(messages[messageIndex], 1);
            // The index after the shown one is saved, so the next tip is the following one.
            messageIndex++;
            // The saved index is not wrapped, so it can reach 6; the modulo on the next read turns
            // that back into 0.
            game.getPlayer().settings.set(PrefKeys.indexTip, messageIndex);
        }
    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void render(float deltaTime) {
        // The logo is still drawn after the handover.
        logo.updateAndDraw(game, deltaTime);
        // Alpha rises 0.2 per frame, reaching 1.0 in about five frames.
        if (logo.alpha < 1.0f) {
            // Once the intro is no longer pending, alpha stays where it is, so the logo neither
            // fades further nor hands over again.
            if (introPending)
                logo.alpha += .2f;
        } else {
            // advance to next screen
            if (introPending) {
                // Cleared first so the handover below runs only once per intro.
                introPending = false;
                // Without permissions, playback starts from the callback once the request reports
                // back.
                if (!PermissionRequestActivity.hasPermissions(game)) {
                    PermissionRequestActivity.launchWithPermissions(game, game.getIntent());
                    // The callback holds this screen, so it can continue the handover after the
                    // permission request.
                    PermissionRequestActivity.setPermissionCallback(new PermissionGrantedCallback(this));
                } else
                    startPlayback();
            }
        }
    }

    /**
     * Whichever branch runs, the method ends by pausing the player screen and starting
     * FadeInThread.
     */
    final void startPlayback() {
        // The first run loads the playlist and world; later runs only switch to the default
        // visualizer.
        if (!game.getWorld().isInitialized()) {
            try {
                // The library is loaded only when the queue is not loaded yet, so a retry does not
                // reload it.
                if (!game.getPlayer().playlistProvider.queue.isLoaded())
                    game.getPlayer().playlistProvider.queue.loadLibrary();
            } catch (Exception e) {
                // A load failure is reported on the UI thread, and world setup still continues.
                game.runOnUiThread(new NoMusicErrorRunnable(this));
            }

            // init runs before the world is read, so the fields below are set on a world that is
            // already initialized.
            game.getWorld().init();
            world = game.getWorld();
            // Created once on the first run, with the game passed as both the game and the
            // activity.
            world.playerScreen = new PlayerScreen(game, game, "GameScreen");
            world.activeVisualizer = game.getPlayer().visualizer.getCurrent().visualizer;
            // The chosen mode is also the one that a replayed intro loads again.
            world.selectedVisualizer = world.activeVisualizer;
            world.activeVisualizer.load(game);
        } else {
            // The old visualizer is paused, the selected one is loaded, and only then is the old one
            // released.
            previousVisualizer = world.activeVisualizer;
            previousVisualizer.pause();

            world.activeVisualizer = world.selectedVisualizer;

            world.activeVisualizer.load(game);
            previousVisualizer.release();
        }
        // The intent's MIME type and data mark the audio file, if any, that the app was opened
        // with.
        Intent intent = game.getIntent();
        Uri uri = intent.getData();
        // When opened with an audio file, play it from a playlist of its folder's tracks.
        if (intent.getType() != null && intent.getType().indexOf("audio/") != -1 && uri != null) {
            // The file is played once: clearing the data (and with it the type) keeps a replayed
            // intro from starting it again over the user's playback.
            intent.setData(null);
            // The last segment is the file name. It is used both to find the folder and to match a
            // track.
            String serverFile = uri.getLastPathSegment();
            // For /sdcard/Music/a.mp3 this gives the file a.mp3 and the folder /sdcard/Music.
            String folder = uri.getPath().replace("/" + serverFile, "");
            // Only the tracks of that folder are scanned. An empty result skips playback, with the
            // intent data already cleared.
            List<Track> list = MediaUtils.scanFolder(game, folder);
            if (list.size() > 0) {
                // Falls back to the first track when no track's file name matches the opened one,
                // ignoring case.
                Track target = list.get(0);
                for (int i = 0; i < list.size(); i++) {
                    Track track = list.get(i);
                    // Only file names are compared, since every track in the list comes from the
                    // same folder.
                    if (new java.io.File(track.path).getName().equalsIgnoreCase(serverFile)) {
                        target = list.get(i);
                        break;
                    }
                }
                // Load playlist
                game.getPlayer().playlistProvider.queue.playAll(list, target);
                // A folder entry for the queue's folders list that holds the scanned tracks.
                Label label = new Label();
                // The label is "..." plus the last path part, e.g. ".../Music".
                label.label = "..." + folder.substring(folder.lastIndexOf("/"));
                // text keeps the full folder path, while label holds the shortened form.
                label.text = folder;
                label.items = list;
                // This is the queue's own list, so adding to it changes the queue's folders
                // directly.
                List<Label> labels = game.getPlayer().playlistProvider.queue.folders;
                boolean notFound = true;
                for (int i = 0; i < labels.size(); i++) {
                    // Folders match by label ignoring case, so opening again adds no duplicate.
                    if (label.label.equalsIgnoreCase(labels.get(i).label)) {
                        notFound = false;
                        break;
                    }
                }
                if (notFound)
                    labels.add(label);
                // Playback goes through the service connector, so it starts once the service is
                // bound.
                game.getPlayer().actionDispatcher.perform(new PlayTrackAction(this, target));
            }
        }
        // The player screen stays paused while the logo fades, until the thread switches screens.
        game.getWorld().playerScreen.pause();
        new FadeInThread(this).start();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Disposing the splash shows the game view.
        game.showGameView();
    }

    @Override
    public void onCommand(String command) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void pause() {
        // Resetting alpha and introPending replays the fade-in on the next render.
        logo.alpha = 0.0f;
        introPending = true;
    }

}
