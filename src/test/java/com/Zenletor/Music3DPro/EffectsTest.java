/*
 * End-to-end tests of the audio effects. Each test starts the app on a one-track library and opens
 * BasicAudioEffectActivity from the player screen's equalizer button. It drives the sliders,
 * toggles, spinner and dialogs, then checks the framework effects inside the app's EffectsManager,
 * the preset list and the saved settings. Effects are read through private fields by reflection. A
 * new service plus a fresh PresetManager act as the next app start.
 */
package com.Zenletor.Music3DPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.equalizer.Preset;
import com.Zenletor.Music3DPro.Game.Extra.equalizer.PresetManager;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.BasicAudioEffectActivity;
import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.EffectsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedPlayer.class)
public class EffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppHost host;
    private Player player;
    private ActivityController<BasicAudioEffectActivity> screen;

    private void start() throws Exception {
        File music = tmp.newFolder("Music");
        // One track is enough for the player screen to start playing.
        Wav.write(music, "a.wav", "Alpha", "Ann", "First", "Rock", 16);
        host = new AppHost();
        player = (Player) host.app;
        // launchPlaying asserts the player screen and playback, so every test begins with music
        // playing.
        host.launchPlaying(music, new Intent(Intent.ACTION_MAIN));
    }

    private BasicAudioEffectActivity openEffects() throws Exception {
        host.click(R.id.media_button_equalizer_settings);
        screen = Robolectric.buildActivity(BasicAudioEffectActivity.class,
                shadowOf(host.activity).getNextStartedActivity()).setup();
        host.frames(2);
        return screen.get();
    }

    /** The framework effect behind the effects manager's effect of this kind. */
    private <T extends AudioEffect> T effect(Class<T> type) throws Exception {
        // These are EffectsManager's field names; any other type is taken to be the reverb.
        String field = type == Equalizer.class ? "equalizer" : type == BassBoost.class ? "bassBoost"
                : type == Virtualizer.class ? "virtualizer" : "reverb";
        Field manager = EffectsManager.class.getDeclaredField(field);
        manager.setAccessible(true);
        Object standIn = manager.get(player.effects);
        // Null when the manager holds no effect of that kind, for example bass boost while
        // bbEnabled is false.
        if (standIn == null) return null;
        // The framework effect sits in a field named effect, declared on this class of the effects
        // library and read from the manager's object.
        Field framework = Class.forName("com.h6ah4i.android.media.audiofx.IAudioEffect").getDeclaredField("effect");
        framework.setAccessible(true);
        return type.cast(framework.get(standIn));
    }

    private void drag(BasicAudioEffectActivity activity, int id, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        // setProgress reports to the listener with fromUser false, which the listeners ignore. So
        // the change is delivered again as a user change.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        host.frames(1);
    }

    private void toggle(BasicAudioEffectActivity activity, int id) {
        activity.findViewById(id).performClick();
        host.frames(1);
    }

    @Test
    public void theEqualizerScreenShowsTheEffectAndItsControlsChangeIt() throws Exception {
        start();
        BasicAudioEffectActivity fx = openEffects();
        Equalizer equalizer = effect(Equalizer.class);
        assertTrue(((ToggleButton) fx.findViewById(R.id.eq_toggle)).isChecked());
        assertTrue(equalizer.getEnabled());
        // 3000 is the width of the -1500..1500 band range.
        assertEquals(3000, ((SeekBar) fx.findViewById(R.id.eq_band_1)).getMax());
        assertEquals("230Hz", ((android.widget.TextView) fx.findViewById(R.id.eq_tv_fqz_2)).getText().toString());

        drag(fx, R.id.eq_band_2, 2000);
        // Progress 2000 minus the 1500 offset gives 500 on band index 1.
        assertEquals(500, equalizer.getBandLevel((short) 1));

        Spinner presets = (Spinner) fx.findViewById(R.id.eq_presets);
        // Two device presets plus one more entry; position 2 selects Rock, whose band index 2 is
        // -200.
        assertEquals(3, presets.getAdapter().getCount());
        presets.setSelection(2);
        host.frames(2);
        assertEquals(-200, equalizer.getBandLevel((short) 2));
        // The slider follows the preset: -200 + 1500 = 1300.
        assertEquals(1300, ((SeekBar) fx.findViewById(R.id.eq_band_3)).getProgress());

        toggle(fx, R.id.eq_toggle);
        assertFalse(equalizer.getEnabled());
    }

    @Test
    public void bassBoostAndVirtualizerTogglesAndStrengths() throws Exception {
        start();
        BasicAudioEffectActivity fx = openEffects();
        BassBoost bass = effect(BassBoost.class);
        Virtualizer virtualizer = effect(Virtualizer.class);
        drag(fx, R.id.bb_band, 300);
        // Bass boost and virtualizer strengths equal the slider position: 300 and 700.
        assertEquals(300, bass.getRoundedStrength());
        drag(fx, R.id.vt_band, 700);
        assertEquals(700, virtualizer.getRoundedStrength());
        toggle(fx, R.id.bb_toggle);
        assertFalse(bass.getEnabled());
        toggle(fx, R.id.vt_toggle);
        assertFalse(virtualizer.getEnabled());
        toggle(fx, R.id.bb_toggle);
        assertTrue(bass.getEnabled());
    }

    @Test
    public void eachReverbSliderDrivesItsParameter() throws Exception {
        start();
        // Reverb is switched on in the settings and the service restarted, so the effects screen
        // opens with reverb on.
        player.settings.set(PrefKeys.erEnabled, true);
        restartService();
        BasicAudioEffectActivity fx = openEffects();
        EnvironmentalReverb reverb = effect(EnvironmentalReverb.class);
        assertTrue(((ToggleButton) fx.findViewById(R.id.er_toggle)).isChecked());
        assertTrue(reverb.getEnabled());

        drag(fx, R.id.er_diffusion_band, 400);
        assertEquals(400, reverb.getDiffusion());
        drag(fx, R.id.er_reverblevel_band, 5000);
        // Level sliders are offset by 9000: 5000 gives -4000, and later 9500 gives 500, 8000 gives
        // -1000 and 7000 gives -2000.
        assertEquals(-4000, reverb.getReverbLevel());
        drag(fx, R.id.er_decaytime_band, 900);
        // Decay sliders are offset by 100: 900 gives 1000 and 400 gives 500. The delays, density
        // and diffusion map one to one.
        assertEquals(1000, reverb.getDecayTime());
        drag(fx, R.id.er_decayhfratio_band, 400);
        assertEquals(500, reverb.getDecayHFRatio());
        drag(fx, R.id.er_reverbdelay_band, 40);
        assertEquals(40, reverb.getReverbDelay());
        drag(fx, R.id.er_density_band, 600);
        assertEquals(600, reverb.getDensity());
        drag(fx, R.id.er_reflectiondelay_band, 200);
        assertEquals(200, reverb.getReflectionsDelay());
        drag(fx, R.id.er_reflectionlevel_band, 9500);
        assertEquals(500, reverb.getReflectionsLevel());
        drag(fx, R.id.er_roomlevel_band, 8000);
        assertEquals(-1000, reverb.getRoomLevel());
        drag(fx, R.id.er_roomhflevel_band, 7000);
        assertEquals(-2000, reverb.getRoomHFLevel());

        toggle(fx, R.id.er_toggle);
        assertFalse(reverb.getEnabled());
    }

    @Test
    public void savingAPresetMakesItFromTheCurrentValuesAndRefusesAnEmptyName() throws Exception {
        start();
        BasicAudioEffectActivity fx = openEffects();
        drag(fx, R.id.bb_band, 250);
        fx.findViewById(R.id.btn_save_new_preset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty name adds nothing: the list keeps its 8 presets and the dialog stays
        // open.
        dialog.findViewById(R.id.box_btn_ok).performClick();
        assertEquals(8, player.equalizer.getPresets().size());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit)).setText("Mine");
        dialog.findViewById(R.id.box_btn_ok).performClick();
        host.frames(3);
        assertEquals(9, player.equalizer.getPresets().size());
        Preset mine = (Preset) player.equalizer.getPresets().get(8);
        assertEquals("Mine", mine.name);
        // The new preset gets the next index, 8, as its id, and takes the bass strength of 250 set
        // just before.
        assertEquals(8, mine.id);
        assertEquals(250, mine.bassBoostStrength);
        // Saving also makes it the current preset and applies it to the effect.
        assertEquals(mine, player.equalizer.getCurrentPreset());
        assertEquals(250, effect(BassBoost.class).getRoundedStrength());
    }

    @Test
    public void thePlayerScreensChooserAppliesAPresetAndRemovesAUserPreset() throws Exception {
        start();
        Preset mine = new Preset();
        mine.name = "Mine";
        player.equalizer.addPreset(mine);
        host.click(R.id.btn_media_audio_effect_preset);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.box_list);
        // Eight presets plus the one just added.
        assertEquals(9, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        host.frames(2);
        // Row 0 is Strong Bass, which sets bass boost to 1000 and the virtualizer to 800.
        assertEquals("Strong Bass", player.equalizer.getCurrentPreset().name);
        assertEquals(1000, effect(BassBoost.class).getRoundedStrength());
        assertEquals(800, effect(Virtualizer.class).getRoundedStrength());

        // populateItems creates the rows so their flag buttons can be inspected.
        shadowOf(list).populateItems();
        View flag = list.getChildAt(8).findViewById(R.id.btn_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        // Only the user preset at row 8 shows the flag; built-in row 7 keeps it hidden.
        assertEquals(View.INVISIBLE, list.getChildAt(7).findViewById(R.id.btn_flag).getVisibility());
        // A touch on the flag, then a click on its row, removes the preset: the list drops back to
        // 8 and numberPreset reads 8.
        flag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(list).performItemClick(8);
        host.frames(2);
        assertEquals(8, player.equalizer.getPresets().size());
        assertEquals(8, player.settings.get(PrefKeys.numberPreset));
    }

    @Test
    public void settingsAndUserPresetsComeBackAtTheNextStart() throws Exception {
        start();
        BasicAudioEffectActivity fx = openEffects();
        drag(fx, R.id.vt_band, 640);
        // Pausing the screen writes the slider values to the settings.
        screen.pause();
        assertEquals(640, player.settings.get(PrefKeys.vtBand));

        Preset mine = new Preset();
        mine.name = "Mine";
        mine.bandLevels = new short[] {100, 200, 300, 400, 500};
        player.equalizer.addPreset(mine);
        player.equalizer.applyPreset(mine);
        host.frames(2);

        // A new PresetManager reading the stored presets acts as the next start.
        PresetManager nextStart = new PresetManager(player);
        nextStart.loadPresets();
        assertEquals(9, nextStart.getPresets().size());
        Preset restored = (Preset) nextStart.getPresets().get(8);
        assertEquals("Mine", restored.name);
        assertEquals(300, restored.bandLevels[2]);
        // The frames let the loaded current preset take effect before it is checked.
        host.frames(2);
        assertEquals("Mine", nextStart.getCurrentPreset().name);
    }

    @Test
    public void aHandMadeChangeAfterAPresetIsKeptAtTheNextStart() throws Exception {
        start();
        BasicAudioEffectActivity fx = openEffects();
        // Preset 0 sets bass boost to 1000. The drag to 370 then clears the selection, so after a
        // restart the hand-set 370 is applied rather than 1000.
        player.equalizer.applyPresetById(0);
        host.frames(2);
        assertEquals(1000, effect(BassBoost.class).getRoundedStrength());
        drag(fx, R.id.bb_band, 370);
        screen.pause();

        restartService();
        PresetManager nextStart = new PresetManager(player);
        nextStart.loadPresets();
        host.frames(2);
        assertEquals(370, effect(BassBoost.class).getRoundedStrength());
    }

    @Test
    public void theServiceAppliesTheSavedEffectsWhenItStarts() throws Exception {
        player = (Player) new AppHost().app;
        // The service binds in the background; its first action applies the saved preset again.
        for (int i = 0; i < 1000 && player.service == null; i++) {
            Thread.sleep(5);
            AppHost.idleStatic();
        }
        AppHost.idleStatic();
        // The saved preset, by default Normal Bass, is applied as the app starts.
        assertEquals("Normal Bass", player.equalizer.getCurrentPreset().name);
        assertEquals(600, effect(Virtualizer.class).getRoundedStrength());
        assertEquals(600, effect(BassBoost.class).getRoundedStrength());
        // After the restart the service follows the changed settings: the virtualizer at 640 and
        // still on, and no bass boost effect at all.
        player.settings.set(PrefKeys.vtBand, 640);
        player.settings.set(PrefKeys.bbEnabled, false);
        restartService();
        assertEquals(640, effect(Virtualizer.class).getRoundedStrength());
        assertTrue(effect(Virtualizer.class).getEnabled());
        assertFalse(player.effects.hasBassBoost());
    }

    /** The playback service starts again, as after the system ended it. */
    private void restartService() {
        // Only create runs; the saved effects are applied as the new service is created.
        Robolectric.buildService(com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService.class).create();
    }

    @Test
    public void atMostFiftyPresetsAreKept() throws Exception {
        // No activity is launched; the application alone holds the presets.
        player = (Player) new AppHost().app;
        int added = 0;
        for (int i = 0; i < 60; i++) if (player.equalizer.addPreset(new Preset())) added++;
        // 8 presets exist at first, so 42 of the 60 fit under the cap of 50 and the other 18
        // return false.
        assertEquals(42, added);
        assertEquals(50, player.equalizer.getPresets().size());
        // A null preset is refused as well.
        assertFalse(player.equalizer.addPreset(null));
    }
}
