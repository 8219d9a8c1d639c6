/*
 * Runs the audio-effects settings screen over the effects object held by the application: a
 * five-band equalizer with presets, a surround ratio slider, bass boost, virtualizer and ten
 * reverb parameters. onCreate takes the player application, its EffectsManager and the service's
 * equalizer player, then calls initViews to bind every widget and setupControls to read each
 * effect's range and current value into its controls. setupControls hands each control a listener
 * object built with this activity and, for ranged bars, the minimum needed to turn progress back
 * into a level. onPause writes settings back through the manager. onDestroy may show an
 * interstitial ad loaded at creation.
 */
package com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.ads.ViewAdManager;
import com.google.android.gms.ads.NativeExpressAdView;
import com.h6ah4i.android.media.IBasicMediaPlayer;

/**
 * Fields without the private modifier can be reached from other classes in this package, such as
 * the listener objects that setupControls builds with this activity.
 */
public class BasicAudioEffectActivity extends Activity {

	private IBasicMediaPlayer mediaPlayer;
	Spinner presetSpinner;
	ToggleButton eqToggle;
	/**
	 * Each eqMinDbNText shows the band's current level in dB once updateEqualizerLevels runs. The
	 * matching eqMaxDbNText shows the fixed maximum level, set once in setupControls.
	 */
	TextView eqMinDb1Text;
	private TextView eqMaxDb1Text;
	private TextView eqFreq1Text;
	TextView eqMinDb2Text;
	private TextView eqMaxDb2Text;
	private TextView eqFreq2Text;
	TextView eqMinDb3Text;
	private TextView eqMaxDb3Text;
	private TextView eqFreq3Text;
	TextView eqMinDb4Text;
	private TextView eqMaxDb4Text;
	private TextView eqFreq4Text;
	TextView eqMinDb5Text;
	private TextView eqMaxDb5Text;
	private TextView eqFreq5Text;
	
	private SeekBar eqBand1Seek;
	private SeekBar eqBand2Seek;
	private SeekBar eqBand3Seek;
	private SeekBar eqBand4Seek;
	private SeekBar eqBand5Seek;
	
	ToggleButton bassToggle;
	private SeekBar bassSeek;
	/**
	 * Set in setupControls to the current bass boost strength, not to a minimum; bassMaxText holds
	 * the maximum strength.
	 */
	TextView bassMinText;
	private TextView bassMaxText;
	
	ToggleButton virtualizerToggle;
	private SeekBar virtualizerSeek;
	TextView virtualizerMinText;
	private TextView virtualizerMaxText;

	TextView surroundMinText;
	private SeekBar surroundSeek;
	private TextView surroundMaxText;
	
	ToggleButton reverbToggle;

	/**
	 * Each reverb parameter has three views: a label with the current value, a seek bar whose
	 * progress is the value minus the parameter's minimum, and a label with the maximum.
	 */
	TextView diffusionMinText;
	private SeekBar diffusionSeek;
	private TextView diffusionMaxText;
	
	TextView reverbLevelMinText;
	private SeekBar reverbLevelSeek;
	private TextView reverbLevelMaxText;
	
	TextView decayTimeMinText;
	private SeekBar decayTimeSeek;
	private TextView decayTimeMaxText;
	
	TextView decayHfRatioMinText;
	private SeekBar decayHfRatioSeek;
	private TextView decayHfRatioMaxText;
	
	TextView reverbDelayMinText;
	private SeekBar reverbDelaySeek;
	private TextView reverbDelayMaxText;
	
	TextView densityMinText;
	private SeekBar densitySeek;
	private TextView densityMaxText;
	
	TextView reflectionDelayMinText;
	private SeekBar reflectionDelaySeek;
	private TextView reflectionDelayMaxText;
	
	TextView reflectionLevelMinText;
	private SeekBar reflectionLevelSeek;
	private TextView reflectionLevelMaxText;
	
	TextView roomLevelMinText;
	private SeekBar roomLevelSeek;
	private TextView roomLevelMaxText;
	
	TextView roomHfLevelMinText;
	private SeekBar roomHfLevelSeek;
	private TextView roomHfLevelMaxText;
	
	Button savePresetButton;

	/**
	 * Shared with the application object. When it is null, onCreate skips all view setup and
	 * onPause skips all saving.
	 */
	EffectsManager effects;
	Player player;
	private ViewAdManager interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ae_basic_effects_settings);

		// Lets the layout draw under a translucent status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	    
	    // The application class must be Player, or this cast throws ClassCastException.
	    player = (Player) getApplication();
		
	    effects = player.effects;
		// Requires player.service to be set by the time this screen is created; a null service
		// throws here, before the effects null check.
		mediaPlayer = player.service.getEqualizer();
	
	    // Without effects, initViews and setupControls never run, so every view field stays null
	    // and no listener is attached.
	    if( effects!=null ){
			
			initViews();
			setupControls();
			Toast.makeText(getApplicationContext(), "Pull down to see more!", Toast.LENGTH_LONG).show();
			
			
			// Ads load only when autoPlay is set and nothing has been purchased. This is the only
			// place interstitialAd is assigned, which is why onDestroy checks it for null.
			if(player.autoPlay && !player.isPurchased()){
				interstitialAd = new ViewAdManager(this, null, 
						"ca-app-pub-0000000000000000/0000000000",
						"ca-app-pub-0000000000000000/1111111111");	
				interstitialAd.loadInterstitial(null);	
				// The layout must contain a view with id adView, or loadAd throws a
				// NullPointerException.
				NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
				// Start loading the ad in the background.
				mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			}
		}
	}
	
	@Override
	public void onDestroy(){
		// The interstitial is shown only if it finished loading by the time the screen is
		// destroyed; otherwise it is dropped silently.
		if(interstitialAd != null ){
			if(interstitialAd.isInterstitialLoaded())
				interstitialAd.showInterstitial(null);
		}		
		super.onDestroy();
	}
	
	@Override
	public void onPause(){		
		// Settings are written on every pause so changes persist once the screen leaves the
		// foreground. Each save runs only behind its own support check; the preset selection is
		// saved with them, so a hand-made change leaves no preset to re-apply at the next start.
		if (effects != null) {
			// Preset saving runs whenever effects exists, ahead of the effect-specific saves,
			// which each depend on their own support check.
			player.equalizer.savePresets();
			if(effects.isEqualizerSupported())
				effects.saveSettings();
			
			if (effects.isBassBoostSupported())
	        	effects.saveBassBoostSettings();
	        
	        if (effects.isVirtualizerSupported())
	        	effects.saveVirtualizerSettings();
	        
	        if (effects.isReverbSupported())
	        	effects.saveReverbSettings();
		}
	
		super.onPause();
	}
	
	/**
	 * Binds every widget from the layout by id. It must run before setupControls and the enable
	 * helpers, which use these fields without null checks.
	 */
	private void initViews(){
		eqToggle = (ToggleButton) findViewById(R.id.eq_toggle);
		presetSpinner = (Spinner) findViewById(R.id.eq_presets);
		
		eqFreq1Text = (TextView) findViewById(R.id.eq_tv_fqz_1);
		eqMinDb1Text = (TextView) findViewById(R.id.eq_tv_mindb_1);
		eqBand1Seek = (SeekBar) findViewById(R.id.eq_band_1);
		eqMaxDb1Text = (TextView) findViewById(R.id.eq_tv_maxdb_1);

		eqFreq2Text = (TextView) findViewById(R.id.eq_tv_fqz_2);
		eqMinDb2Text = (TextView) findViewById(R.id.eq_tv_mindb_2);
		eqBand2Seek = (SeekBar) findViewById(R.id.eq_band_2);
		eqMaxDb2Text = (TextView) findViewById(R.id.eq_tv_maxdb_2);

		eqFreq3Text = (TextView) findViewById(R.id.eq_tv_fqz_3);
		eqMinDb3Text = (TextView) findViewById(R.id.eq_tv_mindb_3);
		eqBand3Seek = (SeekBar) findViewById(R.id.eq_band_3);
		eqMaxDb3Text = (TextView) findViewById(R.id.eq_tv_maxdb_3);

		eqFreq4Text = (TextView) findViewById(R.id.eq_tv_fqz_4);
		eqMinDb4Text = (TextView) findViewById(R.id.eq_tv_mindb_4);
		eqBand4Seek = (SeekBar) findViewById(R.id.eq_band_4);
		eqMaxDb4Text = (TextView) findViewById(R.id.eq_tv_maxdb_4);

		eqFreq5Text = (TextView) findViewById(R.id.eq_tv_fqz_5);
		eqMinDb5Text = (TextView) findViewById(R.id.eq_tv_mindb_5);
		eqBand5Seek = (SeekBar) findViewById(R.id.eq_band_5);
		eqMaxDb5Text = (TextView) findViewById(R.id.eq_tv_maxdb_5);
		
		surroundMinText = (TextView) findViewById(R.id.s_tv_minstr);
		surroundSeek = (SeekBar) findViewById(R.id.s_band);
		surroundMaxText = (TextView) findViewById(R.id.s_tv_maxstr);
		
		bassToggle = (ToggleButton) findViewById(R.id.bb_toggle);
		bassMinText = (TextView) findViewById(R.id.bb_tv_minstr);
		bassSeek = (SeekBar) findViewById(R.id.bb_band);
		bassMaxText = (TextView) findViewById(R.id.bb_tv_maxstr);
		
		virtualizerToggle = (ToggleButton) findViewById(R.id.vt_toggle);
		virtualizerMinText = (TextView) findViewById(R.id.vt_tv_minstr);
		virtualizerSeek = (SeekBar) findViewById(R.id.vt_band);
		virtualizerMaxText = (TextView) findViewById(R.id.vt_tv_maxstr);
		
		reverbToggle = (ToggleButton) findViewById(R.id.er_toggle);
		
		diffusionMinText = (TextView) findViewById(R.id.er_diffusion_tv_minstr);
		diffusionSeek = (SeekBar) findViewById(R.id.er_diffusion_band);
		diffusionMaxText = (TextView) findViewById(R.id.er_diffusion_tv_maxstr);
		
		reverbLevelMinText = (TextView) findViewById(R.id.er_reverblevel_tv_minstr);
		reverbLevelSeek = (SeekBar) findViewById(R.id.er_reverblevel_band);
		reverbLevelMaxText = (TextView) findViewById(R.id.er_reverblevel_tv_maxstr);
		
		reverbDelayMinText = (TextView) findViewById(R.id.er_reverbdelay_tv_minstr);
		reverbDelaySeek = (SeekBar) findViewById(R.id.er_reverbdelay_band);
		reverbDelayMaxText = (TextView) findViewById(R.id.er_reverbdelay_tv_maxstr);
		
		decayTimeMinText = (TextView) findViewById(R.id.er_decaytime_tv_minstr);
		decayTimeSeek = (SeekBar) findViewById(R.id.er_decaytime_band);
		decayTimeMaxText = (TextView) findViewById(R.id.er_decaytime_tv_maxstr);
		
		decayHfRatioMinText = (TextView) findViewById(R.id.er_decayhfratio_tv_minstr);
		decayHfRatioSeek = (SeekBar) findViewById(R.id.er_decayhfratio_band);
		decayHfRatioMaxText = (TextView) findViewById(R.id.er_decayhfratio_tv_maxstr);
		
		densityMinText = (TextView) findViewById(R.id.er_density_tv_minstr);
		densitySeek = (SeekBar) findViewById(R.id.er_density_band);
		densityMaxText = (TextView) findViewById(R.id.er_density_tv_maxstr);
		
		reflectionDelayMinText = (TextView) findViewById(R.id.er_reflectiondelay_tv_minstr);
		reflectionDelaySeek = (SeekBar) findViewById(R.id.er_reflectiondelay_band);
		reflectionDelayMaxText = (TextView) findViewById(R.id.er_reflectiondelay_tv_maxstr);
		
		reflectionLevelMinText = (TextView) findViewById(R.id.er_reflectionlevel_tv_minstr);
		reflectionLevelSeek = (SeekBar) findViewById(R.id.er_reflectionlevel_band);
		reflectionLevelMaxText = (TextView) findViewById(R.id.er_reflectionlevel_tv_maxstr);
		
		roomLevelMinText = (TextView) findViewById(R.id.er_roomlevel_tv_minstr);
		roomLevelSeek = (SeekBar) findViewById(R.id.er_roomlevel_band);
		roomLevelMaxText = (TextView) findViewById(R.id.er_roomlevel_tv_maxstr);
		
		roomHfLevelMinText = (TextView) findViewById(R.id.er_roomhflevel_tv_minstr);
		roomHfLevelSeek = (SeekBar) findViewById(R.id.er_roomhflevel_band);
		roomHfLevelMaxText = (TextView) findViewById(R.id.er_roomhflevel_tv_maxstr);
		
		savePresetButton = (Button) findViewById(R.id.btn_save_new_preset);
	}
	
	/**
	 * Only the preset spinner and the five band bars change. eqToggle stays usable, so the user
	 * can switch the equalizer back on.
	 */
	final void setEqualizerEnabled(boolean enabled) {
		presetSpinner.setEnabled(enabled);

		eqBand1Seek.setEnabled(enabled);
		eqBand2Seek.setEnabled(enabled);
		eqBand3Seek.setEnabled(enabled);
		eqBand4Seek.setEnabled(enabled);
		eqBand5Seek.setEnabled(enabled);
	}

	/**
	 * Refreshes the five band bars and their level labels from the manager. Levels are divided by
	 * 100 for the dB label, using integer division that truncates toward zero, so 1500 shows "15
	 * dB" and -250 shows "-2 dB". Each bar's progress is the level minus the minimum band level,
	 * matching the offset setupControls used for setMax.
	 */
	final void updateEqualizerLevels() {
		int minBandLevel = effects.getMinBandLevel();
		effects.getMaxBandLevel();

		int db;

		// Band indices 0 to 4 are fixed, so this code assumes the manager reports at least five
		// bands.
		db = effects.getBandLevel(0);
		eqMinDb1Text.setText((db / 100) + " dB");
		eqBand1Seek.setProgress(toProgress(db, minBandLevel, 0));

		db = effects.getBandLevel(1);
		eqMinDb2Text.setText((db / 100) + " dB");
		eqBand2Seek.setProgress(toProgress(db, minBandLevel, 0));

		db = effects.getBandLevel(2);
		eqMinDb3Text.setText((db / 100) + " dB");
		eqBand3Seek.setProgress(toProgress(db, minBandLevel, 0));

		db = effects.getBandLevel(3);
		eqMinDb4Text.setText((db / 100) + " dB");
		eqBand4Seek.setProgress(toProgress(db, minBandLevel, 0));

		db = effects.getBandLevel(4);
		eqMinDb5Text.setText((db / 100) + " dB");
		eqBand5Seek.setProgress(toProgress(db, minBandLevel, 0));
	}
	
	final void setBassEnabled(boolean enabled) {
		bassSeek.setEnabled(enabled);
	}
	
	
	final void setVirtualizerEnabled(boolean enabled) {
		virtualizerSeek.setEnabled(enabled);
	}
	
	/**
	 * reverbToggle itself is not touched here, so turning reverb off leaves its switch available
	 * to turn it back on.
	 */
	final void setReverbEnabled(boolean enabled) {
		reverbLevelSeek.setEnabled(enabled);
		diffusionSeek.setEnabled(enabled);
		decayTimeSeek.setEnabled(enabled);
		decayHfRatioSeek.setEnabled(enabled);
		densitySeek.setEnabled(enabled);
		reverbDelaySeek.setEnabled(enabled);
		reflectionDelaySeek.setEnabled(enabled);
		reflectionLevelSeek.setEnabled(enabled);
		roomLevelSeek.setEnabled(enabled);
		roomHfLevelSeek.setEnabled(enabled);
	}
	
	// Seek bars start at zero, so values are shifted by their minimum.
	final int toProgress(int value, int minValue, int maxValue) {
		// Only the minimum affects the result; maxValue takes no part. With a minimum of -1500, a
		// value of 300 gives progress 1800.
		return (value - minValue);
	}

	/**
	 * Reverses toProgress: progress 1800 with a minimum of -1500 gives back 300, so
	 * toLevel(toProgress(v, min, x), min, x) equals v.
	 */
	final int toLevel(int progress, int minValue, int maxValue) {
		return (progress + minValue);
	}
	
	/**
	 * Runs once, after initViews. Each effect section either disables its toggle and controls when
	 * the effect is not ready, or loads ranges and values and attaches listeners. The surround bar
	 * and the save-preset button are set up in every case.
	 */
	private void setupControls(){
		if (!effects.isEqualizerReady()){
			eqToggle.setEnabled(false);
			setEqualizerEnabled(false);
		}else{
			// This branch runs only when the equalizer is ready, so the toggle is always enabled
			// here.
			eqToggle.setEnabled(effects.isEqualizerReady());
			eqToggle.setChecked(effects.isEqualizerEnabled());
			setEqualizerEnabled(effects.isEqualizerEnabled());
			eqToggle.setOnClickListener(new EqualizerToggleListener(this));
			
			// The name array has one extra slot at the front: entry i holds getPresetName(i - 1).
			// With 5 presets there are 6 entries, for indices -1 through 4.
			final int numberOfPresets = effects.getPresetCount();
			String name[] = new String[numberOfPresets + 1];

			for (int i = 0; i < numberOfPresets + 1; ++i) {
				name[i] = effects.getPresetName(i - 1);
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			presetSpinner.setAdapter(adapter);
			// The +1 matches the shifted name array, so current preset -1 selects position 0 and
			// preset 2 selects position 3.
			presetSpinner.setSelection(effects.getCurrentPreset() + 1);
			presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(this));

			eqFreq1Text.setText(effects.getBandFrequency(0)+"Hz");
			eqFreq2Text.setText(effects.getBandFrequency(1)+"Hz");
			eqFreq3Text.setText(effects.getBandFrequency(2)+"Hz");
			eqFreq4Text.setText(effects.getBandFrequency(3)+"Hz");
			eqFreq5Text.setText(effects.getBandFrequency(4)+"Hz");

			// The minimum and maximum are read once and shared by all five bars. With a range of
			// -1500 to 1500, each bar's max is 3000, the max label reads "15 dB", and each
			// listener receives -1500 to map progress back to a level.
			final int minBandLevel = effects.getMinBandLevel();
			int maxBandLevel = effects.getMaxBandLevel();

			eqBand1Seek.setMax(maxBandLevel - minBandLevel);
			eqBand1Seek.setOnSeekBarChangeListener(new Band1DbSeekListener(this, minBandLevel));
			eqMaxDb1Text.setText((maxBandLevel / 100) + " dB");

			eqBand2Seek.setMax(maxBandLevel - minBandLevel);
			eqBand2Seek.setOnSeekBarChangeListener(new Band2DbSeekListener(this, minBandLevel));
			eqMaxDb2Text.setText((maxBandLevel / 100) + " dB");

			eqBand3Seek.setMax(maxBandLevel - minBandLevel);
			eqBand3Seek.setOnSeekBarChangeListener(new Band3DbSeekListener(this, minBandLevel));
			eqMaxDb3Text.setText((maxBandLevel / 100) + " dB");

			eqBand4Seek.setMax(maxBandLevel - minBandLevel);
			eqBand4Seek.setOnSeekBarChangeListener(new Band4DbSeekListener(this, minBandLevel));
			eqMaxDb4Text.setText((maxBandLevel / 100) + " dB");

			eqBand5Seek.setMax(maxBandLevel - minBandLevel);
			eqBand5Seek.setOnSeekBarChangeListener(new Band5DbSeekListener(this, minBandLevel));
			eqMaxDb5Text.setText((maxBandLevel / 100) + " dB");
		}
		
		// The surround bar runs from 0 to 100 and is labelled 1.5 x at its top.
		surroundSeek.setMax(100);
		surroundSeek.setProgress(-50);
		surroundSeek.setOnSeekBarChangeListener(new RatioSeekListener(this));
		surroundMaxText.setText("1.5"+" x");
		
		if (!effects.isBassBoostAvailable()){
			bassToggle.setEnabled(false);
			setBassEnabled(false);
		}else{
			bassToggle.setEnabled(true);
			bassToggle.setChecked(effects.isBassBoostEnabled());
			setBassEnabled(effects.isBassBoostEnabled());
			bassToggle.setOnClickListener(new BassBoostToggleListener(this));

			// Strength is used as progress with no offset, so the bar spans 0 to the maximum
			// strength. The left label starts at the current strength.
			bassMinText.setText(""+effects.getBassBoostStrength());
			bassSeek.setMax(effects.getMaxBassBoostStrength());
			bassSeek.setProgress(effects.getBassBoostStrength());
			bassSeek.setOnSeekBarChangeListener(new BassBoostStrengthListener(this));
			bassMaxText.setText(""+effects.getMaxBassBoostStrength());
		}
		
		if(!effects.isVirtualizerLoaded()){
			virtualizerToggle.setEnabled(false);
			setVirtualizerEnabled(false);
		}else{
			virtualizerToggle.setEnabled(true);
			virtualizerToggle.setChecked(effects.isVirtualizerEnabled());
			setVirtualizerEnabled(effects.isVirtualizerEnabled());
			virtualizerToggle.setOnClickListener(new VirtualizerToggleListener(this));
			// Same pattern as bass boost: the current strength is both the left label and the raw
			// progress, and the bar spans 0 to the maximum strength.
			virtualizerMinText.setText(""+effects.getVirtualizerStrength());
			virtualizerSeek.setMax(effects.getMaxVirtualizerStrength());
			virtualizerSeek.setProgress(effects.getVirtualizerStrength());
			virtualizerSeek.setOnSeekBarChangeListener(new VirtualizerStrengthListener(this));
			virtualizerMaxText.setText(""+effects.getMaxVirtualizerStrength());
		
		}
		
		if (!effects.isReverbAvailable()){
			reverbToggle.setEnabled(false);
			setReverbEnabled(false);
		}else{
			reverbToggle.setEnabled(true);
			reverbToggle.setChecked(effects.isReverbEnabled());
			// The toggle reflects the current enabled state, and the ten reverb bars are enabled
			// or disabled to match before their ranges are set.
			setReverbEnabled(effects.isReverbEnabled());
			reverbToggle.setOnClickListener(new ReverbToggleListener(this));
			
			// Each reverb parameter follows the same steps: read its min and max once, set the bar
			// max to max minus min, set the progress to the current value minus min, and give the
			// listener both bounds. For a diffusion range of 0 to 1000 with a current value of
			// 400, the bar max is 1000 and the progress is 400.
			final int diffusionMin = effects.getReverbDiffusionMin();
			final int diffusionMax = effects.getReverbDiffusionMax();

			diffusionMinText.setText(""+effects.getReverbDiffusion());
			diffusionSeek.setMax(diffusionMax - diffusionMin);
			diffusionSeek.setProgress(toProgress(effects.getReverbDiffusion(),  diffusionMin, diffusionMax));
			diffusionSeek.setOnSeekBarChangeListener(
					new DiffusionSeekListener(this, diffusionMin, diffusionMax));
			diffusionMaxText.setText(""+diffusionMax);

			final int reverbLevelMin = effects.getReverbLevelMin();
			final int reverbLevelMax = effects.getReverbLevelMax();

			reverbLevelMinText.setText(""+effects.getReverbLevel());
			reverbLevelSeek.setMax(reverbLevelMax - reverbLevelMin);
			// Negative ranges work the same way: with a level range of -9000 to 2000 and a current
			// level of -3000, the bar max is 11000 and the progress is 6000.
			reverbLevelSeek.setProgress(toProgress(effects.getReverbLevel(),  reverbLevelMin, reverbLevelMax));
			reverbLevelSeek.setOnSeekBarChangeListener(
					new ReverbLevelSeekListener(this, reverbLevelMin, reverbLevelMax));
			reverbLevelMaxText.setText(""+reverbLevelMax);

			final int decayTimeMin = effects.getReverbDecayTimeMin();
			final int decayTimeMax = effects.getReverbDecayTimeMax();

			decayTimeMinText.setText(""+effects.getReverbDecayTime());
			decayTimeSeek.setMax(decayTimeMax - decayTimeMin);
			decayTimeSeek.setProgress(toProgress(effects.getReverbDecayTime(),  decayTimeMin, decayTimeMax));
			decayTimeSeek.setOnSeekBarChangeListener(
					new DecayTimeSeekListener(this, decayTimeMin, decayTimeMax));
			decayTimeMaxText.setText(""+decayTimeMax);

			final int decayHfRatioMin = effects.getReverbDecayHFRatioMin();
			final int decayHfRatioMax = effects.getReverbDecayHFRatioMax();

			decayHfRatioMinText.setText(""+effects.getReverbDecayHFRatio());
			decayHfRatioSeek.setMax(decayHfRatioMax - decayHfRatioMin);
			decayHfRatioSeek.setProgress(toProgress(effects.getReverbDecayHFRatio(),  decayHfRatioMin, decayHfRatioMax));
			decayHfRatioSeek.setOnSeekBarChangeListener(
					new DecayHfRatioSeekListener(this, decayHfRatioMin, decayHfRatioMax));
			decayHfRatioMaxText.setText(""+decayHfRatioMax);

			final int reverbDelayMin = effects.getReverbDelayMin();
			final int reverbDelayMax = effects.getReverbDelayMax();

			reverbDelayMinText.setText(""+effects.getReverbDelay());
			reverbDelaySeek.setMax(reverbDelayMax - reverbDelayMin);
			reverbDelaySeek.setProgress(toProgress(effects.getReverbDelay(),  reverbDelayMin, reverbDelayMax));
			reverbDelaySeek.setOnSeekBarChangeListener(
					new ReverbDelaySeekListener(this, reverbDelayMin, reverbDelayMax));
			reverbDelayMaxText.setText(""+reverbDelayMax);

			final int densityMin = effects.getReverbDensityMin();
			final int densityMax = effects.getReverbDensityMax();
			densityMinText.setText(""+effects.getReverbDensity());
			densitySeek.setMax(densityMax - densityMin);
			densitySeek.setProgress(toProgress(effects.getReverbDensity(),  densityMin, densityMax));
			densitySeek.setOnSeekBarChangeListener(
					new DensitySeekListener(this, densityMin, densityMax));
			densityMaxText.setText(""+densityMax);

			final int reflectionDelayMin = effects.getReverbReflectionsDelayMin();
			final int reflectionDelayMax = effects.getReverbReflectionsDelayMax();
			
			reflectionDelayMinText.setText(""+effects.getReverbReflectionsDelay());
			reflectionDelaySeek.setMax(reflectionDelayMax - reflectionDelayMin);
			reflectionDelaySeek.setProgress(toProgress(effects.getReverbReflectionsDelay(),  reflectionDelayMin, reflectionDelayMax));
			reflectionDelaySeek.setOnSeekBarChangeListener(
					new ReflectionsDelaySeekListener(this, reflectionDelayMin, reflectionDelayMax));
			reflectionDelayMaxText.setText(""+reflectionDelayMax);

			final int reflectionLevelMin = effects.getReverbReflectionsLevelMin();
			final int reflectionLevelMax = effects.getReverbReflectionsLevelMax();
			
			reflectionLevelMinText.setText(""+effects.getReverbReflectionsLevel());
			reflectionLevelSeek.setMax(reflectionLevelMax - reflectionLevelMin);
			reflectionLevelSeek.setProgress(toProgress(effects.getReverbReflectionsLevel(),  reflectionLevelMin, reflectionLevelMax));
			reflectionLevelSeek.setOnSeekBarChangeListener(
					new ReflectionsLevelSeekListener(this, reflectionLevelMin, reflectionLevelMax));
			reflectionLevelMaxText.setText(""+reflectionLevelMax);
			
			final int roomLevelMin = effects.getReverbRoomLevelMin();
			final int roomLevelMax = effects.getReverbRoomLevelMax();
			
			roomLevelMinText.setText(""+effects.getReverbRoomLevel());
			roomLevelSeek.setMax(roomLevelMax - roomLevelMin);
			roomLevelSeek.setProgress(toProgress(effects.getReverbRoomLevel(),  roomLevelMin, roomLevelMax));
			roomLevelSeek.setOnSeekBarChangeListener(
					new RoomLevelSeekListener(this, roomLevelMin, roomLevelMax));
			roomLevelMaxText.setText(""+roomLevelMax);
			
			final int roomHfLevelMin = effects.getReverbRoomHFLevelMin();
			final int roomHfLevelMax = effects.getReverbRoomHFLevelMax();
			
			roomHfLevelMinText.setText(""+effects.getReverbRoomHFLevel());
			roomHfLevelSeek.setMax(roomHfLevelMax - roomHfLevelMin);
			roomHfLevelSeek.setProgress(toProgress(effects.getReverbRoomHFLevel(),  roomHfLevelMin, roomHfLevelMax));
			roomHfLevelSeek.setOnSeekBarChangeListener(
					new RoomHfLevelSeekListener(this, roomHfLevelMin, roomHfLevelMax));
			roomHfLevelMaxText.setText(""+roomHfLevelMax);

		}
		
		// Attached even when the equalizer is not ready, so the save button stays active
		// regardless of the equalizer's state.
		savePresetButton.setOnClickListener(new NewPresetClickListener(this));
		
	}
	
	/**
	 * Builds a dialog that asks for a new preset name. The OK and cancel listeners each receive
	 * the same EditText and dialog, which gives them the typed name and the dialog to close.
	 */
	final void showPresetNameDialog(){
    	final Dialog dialog = new Dialog(this);
    	
    	dialog.setContentView(R.layout.new_edit_box);
    	// The transparent window background leaves only the custom layout visible, without the
    	// default dialog frame color.
    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    	// The back key can close the dialog without either button's listener running.
    	dialog.setCancelable(true);

    	final EditText editText = (EditText) dialog.findViewById(R.id.edit);
    	TextView title = (TextView) dialog.findViewById(R.id.box_title);
    	title.setText("Type your preset name:");
    	
    	Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
    	ok.setOnClickListener(new SavePresetClickListener(this, editText , dialog));
      	
    	Button cancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
    	cancel.setOnClickListener( new CancelPresetClickListener(this, editText , dialog));
    	
    	// show returns immediately; the rest of the preset flow happens in the two button
    	// listeners.
    	dialog.show();
    }
	
}
