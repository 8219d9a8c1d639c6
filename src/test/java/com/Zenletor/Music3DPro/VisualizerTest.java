/*
 * Robolectric tests of the app's visualizer modes, splash screen and mode chooser, run against a
 * temporary music library through AppHost. Each test begins with launch, or with start, which also
 * waits for PlayerScreen. launch writes one WAV song, registers a 20×30 cover for its album, saves
 * the chosen mode and resets the menu before the main intent goes out. A frame is read by clearing
 * host.gl.quads, running one frame and filtering the copied quads by width. FFT data reaches the
 * app through the framework Visualizer's shadow. The tests then check screen changes, quad counts
 * and heights, saved preferences and dialogs.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Enginer.AudioVisualizer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.VisualizerItem;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.VisualizerMenu;
import com.Zenletor.Music3DPro.Game.dialogs.LoadingScreen;
import com.Zenletor.Music3DPro.Game.dialogs.PlayerScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInGL10.Quad;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class VisualizerTest {
    /**
     * Positions of the three modes in the chooser's list, which are also the values saved under
     * PrefKeys.visualizerPreset and returned by getSelected.
     */
    private static final int ALBUM_VIEW = 0, BARS_V2 = 1, BARS = 2;

    /**
     * A fresh folder for each test, deleted afterwards, so each test's library starts with only
     * the one song that launch writes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both fields stay null until launch runs, so every helper below needs launch or start to have
     * run first.
     */
    private AppHost host;
    private Player player;

    /** Launches the app with one song and this mode saved as the chosen one. */
    private void launch(int mode) throws Exception {
        // The 16-second tone is the only song, so the album query below finds exactly one album
        // and get(0) is that album.
        File music = tmp.newFolder("Music");
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        host = new AppHost();
        player = (Player) host.app;
        // This has to run before the art is inserted, because the art row needs the album id that
        // queryAlbums finds through the content resolver.
        host.library(music);
        // The album's art: a small image of its own size, as the media store keeps it.
        File cover = new File(music, "cover.png");
        // A blank 20×30 PNG; its unusual size lets the album-view test tell this art apart from
        // any placeholder image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(20, 30, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", cover);
        android.content.ContentValues art = new android.content.ContentValues();
        art.put("album_id", ((Album) MediaQuery.queryAlbums(host.app.getContentResolver()).get(0)).albumId);
        art.put("_data", cover.getAbsolutePath());
        // The albumart row ties the album's id to the cover's path, which is how the art is found
        // for that album.
        host.app.getContentResolver().insert(Uri.parse("content://media/external/audio/albumart"), art);
        // The mode is saved before launch, and reset makes the menu reread it, so the app comes up
        // in this mode; the dialog test shows a fresh menu reading the saved value the same way.
        player.settings.set(PrefKeys.visualizerPreset, mode);
        player.visualizer.reset();
        // The app shows LoadingScreen first and moves on to PlayerScreen only later, which is why
        // start waits for it.
        host.launch(new Intent(Intent.ACTION_MAIN));
    }

    private void start(int mode) throws Exception {
        launch(mode);
        // Fails the test unless PlayerScreen becomes current within until's limit of 10000.
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
    }

    /** The quads of one frame. */
    private List<Quad> frame() {
        // Clearing first limits the list to this one frame; the returned copy is unaffected by
        // later clears.
        host.gl.quads.clear();
        host.frames(1);
        return new ArrayList<>(host.gl.quads);
    }

    /**
     * Widths are floats, so a match allows 0.01. Here 1024 finds the splash quad, 128 the BARS
     * bars and 32 the BARS_V2 bars.
     */
    private static List<Quad> ofWidth(List<Quad> quads, float width) {
        List<Quad> found = new ArrayList<>();
        for (Quad q : quads) if (Math.abs(q.width() - width) < 0.01f) found.add(q);
        return found;
    }

    /** Plays the audio engine's part: the visualizer captures this FFT from the sound. */
    private void hear(byte[] fft) throws Exception {
        // Reaches through two private fields that are both named visualizer: AudioVisualizer's, on
        // the service's engine, and then that object's own, which holds the framework Visualizer.
        // If either name changes, getDeclaredField throws NoSuchFieldException.
        Field stand = AudioVisualizer.class.getDeclaredField("visualizer");
        stand.setAccessible(true);
        Object standIn = stand.get(host.service.getEngine());
        Field inner = standIn.getClass().getDeclaredField("visualizer");
        inner.setAccessible(true);
        ShadowVisualizer visualizer = shadowOf((Visualizer) inner.get(standIn));
        // Copies at most out.length bytes; when fft is shorter, the rest of out keeps whatever it
        // held.
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] out) {
                System.arraycopy(fft, 0, out, 0, Math.min(fft.length, out.length));
                return Visualizer.SUCCESS;
            }
        });
        // Makes the shadow deliver one capture to the registered listener now, so the next frame
        // can draw from it.
        visualizer.triggerDataCapture();
    }

    private Dialog openVisualizerDialog() throws Exception {
        host.click(R.id.btn_media_visualization);
        // The chooser opened by the tap is the newest dialog, so getLatestDialog returns it.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSplashFadesTheLogoInThenOutAndTheMaskFadesOff() throws Exception {
        // This uses launch, not start, so LoadingScreen is still current while frames are read.
        launch(BARS);
        assertTrue(host.activity.getCurrentScreen() instanceof LoadingScreen);
        // Over two frames in a row, the 1024-wide splash quad becomes more opaque, which shows the
        // fade-in.
        float first = ofWidth(frame(), 1024).get(0).alpha;
        float second = ofWidth(frame(), 1024).get(0).alpha;
        assertTrue(second > first);

        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        // The mask counts as gone once a frame holds no 1024×1024 quad; the sizes are compared
        // exactly here, while ofWidth allows 0.01.
        assertTrue(host.until(() -> {
            for (Quad q : frame()) if (q.width() == 1024 && q.height() == 1024) return false;
            return true;
        }, 5000));
    }

    @Test
    public void theDialogListsTheModesAndTheChoiceIsShownSavedAndRestored() throws Exception {
        start(BARS);
        Dialog dialog = openVisualizerDialog();
        ListView list = (ListView) dialog.findViewById(R.id.box_list);
        // One entry per mode, with the saved BARS position checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Album view (PowerSaver mode)", ((VisualizerItem) list.getAdapter().getItem(0)).name);
        assertEquals(BARS, list.getCheckedItemPosition());

        // Picking another mode goes back through LoadingScreen before PlayerScreen returns.
        shadowOf(list).performItemClick(BARS_V2);
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof LoadingScreen, 3000));
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        // 64 quads 32 wide are the BARS_V2 bars, so the new mode is drawing.
        assertTrue(host.until(() -> ofWidth(frame(), 32).size() == 64, 3000));
        assertEquals(BARS_V2, player.settings.get(PrefKeys.visualizerPreset));
        assertTrue(host.until(() -> host.activity.findViewById(R.id.purchase_box).getVisibility() == View.VISIBLE, 3000));

        // A new menu on the same Player reads back the saved choice, as the next start of the app
        // would.
        VisualizerMenu nextStart = new VisualizerMenu(player);
        nextStart.reset();
        assertEquals(BARS_V2, nextStart.getSelected());
    }

    @Test
    public void aNewGlSurfaceReplaysTheSplashAndReloadsTheMode() throws Exception {
        start(BARS);
        // Calls onSurfaceCreated the way GL does for a new surface, with a null EGL config; the
        // app must drop back to LoadingScreen.
        host.renderer().onSurfaceCreated(host.gl.gl(), null);
        assertTrue(host.activity.getCurrentScreen() instanceof LoadingScreen);
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        // BARS is loaded again: one frame has 32 bars 128 wide.
        assertEquals(32, ofWidth(frame(), 128).size());
    }

    @Test
    public void barsFollowTheSpectrumOfTheSound() throws Exception {
        start(BARS);
        // Uses the framework's packed layout, with bin k's real and imaginary parts at 2k and
        // 2k+1.
        byte[] fft = new byte[1024];
        // For bins 16..31, with n = bin − 15, Re is 3n and Im is 4n, so the magnitude is 5n: bin
        // 16 gives 5 and bin 31 gives 80. Every other bin stays 0, and all values fit in a byte.
        for (int bin = 16; bin < 32; bin++) {
            fft[2 * bin] = (byte) (3 * (bin - 15));
            fft[2 * bin + 1] = (byte) (4 * (bin - 15));
        }
        hear(fft);
        List<Quad> quads = ofWidth(frame(), 128);
        assertEquals(32, quads.size());
        // Two triangles of the quad's own four vertices, none past them.
        for (Quad quad : quads) assertEquals(4, quad.verticesRead);
        // Only bars 16..31 are checked. For the last one, i = 15, the magnitude is 80, so the
        // expected height is 512 × 80 / 20 = 2048 px, four times the 512 px bar.
        for (int i = 0; i < 16; i++) {
            // Bar i reads bin 16 + i: magnitude 5 (i + 1), divided by 20, of a 512 px bar.
            assertEquals(512f * 5 * (i + 1) / 20, quads.get(16 + i).height(), 0.01f);
        }
    }

    @Test
    public void barsV2FollowTheSpectrumAndDrawParticles() throws Exception {
        start(BARS_V2);
        byte[] fft = new byte[1024];
        // Only the odd bins 1..127 get a real part equal to the bin number, with Im 0, so the
        // magnitude rises with the bin while the even bins stay 0.
        for (int bin = 1; bin < 128; bin += 2) fft[2 * bin] = (byte) bin;
        hear(fft);
        host.frames(20);
        List<Quad> frame = frame();
        List<Quad> bars = ofWidth(frame, 32);
        assertEquals(64, bars.size());
        // Each of the 64 bars must be strictly taller than the one before it.
        for (int i = 1; i < 64; i++) assertTrue(bars.get(i).height() > bars.get(i - 1).height());
        // subList(65, 129) takes the 64 quads at positions 65..128 in draw order. As particles
        // they must share one texture, and it must differ from the bars' texture.
        List<Quad> particles = frame.subList(65, 129);
        for (Quad particle : particles) assertEquals(particles.get(0).texture, particle.texture);
        assertFalse(particles.get(0).texture == bars.get(0).texture);
    }

    @Test
    public void anAnimatedSpriteDrawsItsFrameFromTheSheet() throws Exception {
        launch(BARS);
        // Eight frames, four to a row: frame 5 is column 1 of row 1 of two.
        com.Zenletor.Music3DPro.Enginer.AnimatedSprite sprite = host.activity.getWorld().createSprite("mask.png", 64, 64, 8, 4);
        // A fractional time of 5.3 still selects frame 5, so u runs from 0.25 to 0.5 and v from
        // 0.5 to 1.
        sprite.frameTime = 5.3f;
        // Cleared just before drawing, so get(0) is this sprite's quad.
        host.gl.quads.clear();
        sprite.updateAndDraw(host.activity, 0);
        // The checked indices fit four floats per corner, x, y, u, v: the first corner's u and v
        // are at 2 and 3, the second corner's u is at 6 and the third corner's v is at 11.
        float[] corners = host.gl.quads.get(0).vertices;
        assertEquals(0.25f, corners[2], 0.001f);
        assertEquals(1.0f, corners[3], 0.001f);
        assertEquals(0.5f, corners[6], 0.001f);
        assertEquals(0.5f, corners[11], 0.001f);
    }

    @Test
    public void albumViewShowsTheSongsArtInPlaceOfTheGlView() throws Exception {
        start(ALBUM_VIEW);
        // The GL view is gl_layout's first child. In album view it is INVISIBLE, not GONE, while
        // image_album is shown instead.
        View glView = ((android.view.ViewGroup) host.activity.findViewById(R.id.gl_layout)).getChildAt(0);
        ImageView art = (ImageView) host.activity.findViewById(R.id.image_album);
        assertTrue(host.until(() -> art.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.INVISIBLE, glView.getVisibility());
        assertTrue(host.until(() -> art.getDrawable() != null, 3000));
        // The song's own art, not the placeholder.
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) art.getDrawable()).getBitmap();
        // 20×30 matches the cover written in launch.
        assertEquals(20, shown.getWidth());
        assertEquals(30, shown.getHeight());

        // Switching to BARS reloads the mode and swaps the two views back.
        shadowOf((ListView) openVisualizerDialog().findViewById(R.id.box_list)).performItemClick(BARS);
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof LoadingScreen, 3000));
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        assertTrue(host.until(() -> glView.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.INVISIBLE, art.getVisibility());
    }

    @Test
    public void aLockedModeOffersThePurchaseAndATry() throws Exception {
        start(BARS);
        ((VisualizerItem) player.visualizer.getVisualizers().get(BARS_V2)).enabled = true;
        // Once enabled is set on the BARS_V2 item, choosing it opens a second dialog instead of
        // switching at once.
        Dialog chooser = openVisualizerDialog();
        shadowOf((ListView) chooser.findViewById(R.id.box_list)).performItemClick(BARS_V2);
        host.frames(2);
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertFalse(purchase == chooser);
        // The purchase dialog's cancel button reads Test first!; clicking it still reloads the app
        // into BARS_V2.
        TextView tryIt = (TextView) purchase.findViewById(R.id.box_btn_cancel);
        assertEquals("Test first!", tryIt.getText().toString());
        tryIt.performClick();
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof LoadingScreen, 3000));
        assertTrue(host.until(() -> host.activity.getCurrentScreen() instanceof PlayerScreen, 10000));
        assertEquals(BARS_V2, player.visualizer.getSelected());
    }

    @Test
    public void theSplashSometimesShowsTheNextTipUnlessToastsAreOff() throws Exception {
        start(BARS);
        host.activity.setToastEnabled(false);
        int tries = 0;
        // Each new LoadingScreen may advance indexTip. The loop makes up to 5000 tries for the
        // first step from 0 to 1, and the assert below fails if that step never comes.
        while ((Integer) player.settings.get(PrefKeys.indexTip) == 0 && tries++ < 5000) {
            new LoadingScreen(host.activity, host.activity, "LoadingScreen");
        }
        assertEquals(1, player.settings.get(PrefKeys.indexTip));
        host.frames(1);
        // Toasts are off here, so the count after this frame is the baseline for the toasts-on
        // case.
        int shown = ShadowToast.shownToastCount();

        host.activity.setToastEnabled(true);
        tries = 0;
        // Waits the same way for indexTip to move past 1; this time the next frame must add
        // exactly one toast.
        while ((Integer) player.settings.get(PrefKeys.indexTip) == 1 && tries++ < 5000) {
            new LoadingScreen(host.activity, host.activity, "LoadingScreen");
        }
        host.frames(1);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
