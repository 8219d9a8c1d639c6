/*
 * Drives the main player screen: it looks up the layout's controls, attaches a listener object to
 * each one, mirrors playback and purchase state into them, and feeds the active visualizer every
 * frame. Setup starts in pause(), which loads the player and saved settings and then posts
 * InitRunnable to the UI thread; that runnable binds views before attaching listeners and
 * registering the song callback. The small listener classes in this package keep a reference to
 * the screen and read or write its package-private fields, such as player, pinned, modeIconRes and
 * savedSongId. Leaving the screen goes through onCommand, onBackPressed or exitApp, and each of
 * these persists the shuffle and repeat modes.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService;
import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.remote.BitmapLoadTask;
import com.Zenletor.Music3DPro.Game.Extra.util.MediaUtils;
import com.Zenletor.Music3DPro.Game.helper.LinkOpener;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerScreen extends GameScreen implements org.jbox2d.callbacks.ContactListener {
    private RelativeLayout mainLayout;
    LinearLayout headerLayout;
    ImageView toggleButton;
    private ImageView nextButton;
    private ImageView backButton;
    SeekBar seekBar;
    TextView currentTimeText;
    TextView totalTimeText;
    private ImageView mediaIcon;
    TextView titleText;
    TextView artistText;
    private ImageView audioEffectButton;
    ImageView removeAdsButton;
    private ImageView helpButton;
    ImageView pinButton;
    private ImageView rateButton;
    ImageView playModeButton;
    private ImageView equalizerButton;
    private ImageView libraryButton;
    private ImageView visualizationButton;
    private LinearLayout playlistLayout;
    /**
     * Loaded from the rated preference; while true, onCommand skips the rating and review prompts.
     */
    boolean adShown = false;
    LinearLayout purchaseBox;
    private ImageView purchaseButton;
    private boolean enabled = true;
    private final int defaultState = 0;
    private ImageView alarmButton;
    private ImageView editArtButton;
    LinkOpener linkOpener;
    private com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicPlayer;
    private List songList = new ArrayList();
    Track currentTrack;
    Player player;
    private ImageView turnOffButton;
    /**
     * -1 means no saved song, so SongChangeListener starts from the first track of the active
     * list.
     */
    long savedSongId = -1;
    /**
     * Icon of the current play mode, chosen in setupListeners from the shuffle and repeat flags.
     */
    int modeIconRes = R.drawable.new_button_normal;
    /**
     * Fetches an ad image and link text; SongChangeListener hands the text to linkOpener when no
     * songs are found.
     */
    BitmapLoadTask adFetchTask = new BitmapLoadTask();
    private ImageView shareButton;
    private ImageView facebookButton;
    boolean pinned = false;
    /**
     * Passed to the visualizer in place of the live FFT whenever reading the FFT throws.
     */
    private float[] spectrumBuffer = new float[1024];
    private float effectLevel = 0.4f;
    /**
     * Reset to 3 by every showHeader call.
     */
    int hideCountdown = 3;
    float touchX = 0, touchY = 0;
    String coverPath = "";
    /**
     * Request code for the cover picker; onActivityResult acts on cover results only when this
     * code comes back.
     */
    private final int editCoverRequestCode = 19001570;

    void setMusicPlayer(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    /**
     * Builds the link opener, then starts the ad fetch at once with the image URL followed by the
     * link URL.
     */
    public PlayerScreen(AndroidGame game, Activity activity, String title) {
        super(game, activity, title);
        linkOpener = new LinkOpener(game);
        // On API 11 and above, executeOnExecutor runs the task on the shared thread pool; older
        // versions use the plain execute path.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            adFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://app-vendor.example//ads/Mp3Player3DProAdImage.png", "http://app-vendor.example//ads/Mp3Player3DProAdLink.txt");
        } else {
            adFetchTask.execute("http://app-vendor.example//ads/Mp3Player3DProAdImage.png", "http://app-vendor.example//ads/Mp3Player3DProAdLink.txt");
        }
        adFetchTask.callback = new GameUiTask(this, game);
    }


    /**
     * Hands SongChangeListener to the action dispatcher so it runs against the MusicPlayer; player
     * must already be set by loadState.
     */
    final void registerSongListener() {
        player.actionDispatcher.perform(new SongChangeListener(this));
    }

    /**
     * Finds every control in the game's content view; this must run on the UI thread before
     * setupListeners, which dereferences these fields.
     */
    final void bindViews() {
        mainLayout = (RelativeLayout) game.findViewById(R.id.main_game_layout);
        headerLayout = (LinearLayout) game.findViewById(R.id.header_box_layout);
        toggleButton = (ImageView) game.findViewById(R.id.media_button_toggle);
        backButton = (ImageView) game.findViewById(R.id.media_button_back);
        nextButton = (ImageView) game.findViewById(R.id.media_button_next);
        playModeButton = (ImageView) game.findViewById(R.id.playsong_control);
        equalizerButton = (ImageView) game.findViewById(R.id.media_button_equalizer_settings);
        libraryButton = (ImageView) game.findViewById(R.id.btn_media_lib);
        visualizationButton = (ImageView) game.findViewById(R.id.btn_media_visualization);
        audioEffectButton = (ImageView) game.findViewById(R.id.btn_media_audio_effect_preset);
        removeAdsButton = (ImageView) game.findViewById(R.id.btn_remove_ads);
        helpButton = (ImageView) game.findViewById(R.id.button_help);
        pinButton = (ImageView) game.findViewById(R.id.button_pin);
        rateButton = (ImageView) game.findViewById(R.id.btn_rate);
        editArtButton = (ImageView) game.findViewById(R.id.media_btn_edit_art);
        facebookButton = (ImageView) game.findViewById(R.id.btn_media_facebook);
        shareButton = (ImageView) game.findViewById(R.id.btn_media_share);
        turnOffButton = (ImageView) game.findViewById(R.id.button_turn_off);
        alarmButton = (ImageView) game.findViewById(R.id.button_alarm_clock);
        mediaIcon = (ImageView) game.findViewById(R.id.media_icon);
        titleText = (TextView) game.findViewById(R.id.playsong_title);
        artistText = (TextView) game.findViewById(R.id.playsong_artist);
        currentTimeText = (TextView) game.findViewById(R.id.playsong_current_time);
        totalTimeText = (TextView) game.findViewById(R.id.playsong_total_time);
        seekBar = (SeekBar) game.findViewById(R.id.playsong_seek_bar);
        playlistLayout = (LinearLayout) game.findViewById(R.id.current_playlist);
        purchaseBox = (LinearLayout) game.findViewById(R.id.purchase_box);
        purchaseButton = (ImageView) game.findViewById(R.id.purchase_button);
    }

    /**
     * Restarts the countdown at 3 each time the header is shown.
     */
    final void showHeader() {
        headerLayout.setVisibility(View.VISIBLE);
        hideCountdown = 3;
    }

    /**
     * Fades the header out; HideHeaderAnimationListener handles the end of the animation.
     */
    final void hideHeader() {
        Animation anim = AnimationUtils.loadAnimation(game, R.anim.fade_out);

        anim.setAnimationListener(new HideHeaderAnimationListener(this));

        headerLayout.startAnimation(anim);
    }

    /**
     * Needs bindViews to have run and player to be loaded, since it reads settings and
     * dereferences the bound views.
     */
    final void setupListeners() {
        effectLevel = (Float) player.settings.get(PrefKeys.densityAds);

        // Raise the stored level a little on each start until it reaches 0.4
        if (effectLevel < 0.4) {
            // For example, a stored 0.35 becomes 0.352 and is written back below, so each later
            // start climbs another 0.002.
            effectLevel += 0.002f;
        }


        player.settings.set(PrefKeys.densityAds, effectLevel);

        mainLayout.setOnTouchListener(new SwipeTouchListener(this));
        headerLayout.setOnClickListener(new ScreenTapListener(this));

        toggleButton.setOnClickListener(new PlayToggleListener(this));
        nextButton.setOnClickListener(new NextButtonListener(this));
        backButton.setOnClickListener(new PreviousButtonListener(this));

        player.actionDispatcher.perform(new PlayerBindingAction(this));
        turnOffButton.setOnClickListener(new TurnOffClickListener(this));
        editArtButton.setOnClickListener(new ActionClickListener(this));
        alarmButton.setOnClickListener(new SleepTimerClickListener(this));

        // Shuffle takes precedence: when both shuffle and repeat are set, the shuffle icon is
        // shown.
        if (player.playlistProvider.queue.shuffle) {
            modeIconRes = R.drawable.new_button_shuttle;
            playModeButton.setImageResource(R.drawable.new_button_shuttle);
        } else if (player.playlistProvider.queue.repeatMode) {
            modeIconRes = R.drawable.new_button_repeat;
            playModeButton.setImageResource(R.drawable.new_button_repeat);
        } else {
            modeIconRes = R.drawable.new_button_normal;
            playModeButton.setImageResource(R.drawable.new_button_normal);
        }

        playModeButton.setOnClickListener(new RepeatModeClickListener(this));
        equalizerButton.setOnClickListener(new AudioEffectClickListener(this));
        libraryButton.setOnClickListener(new DemoClickListener(this));
        mediaIcon.setOnClickListener(new NowPlayingClickListener(this));
        titleText.setOnClickListener(new PlaylistClickListener(this));
        audioEffectButton.setOnClickListener(new AudioPresetDialogClickListener(this));
        visualizationButton.setOnClickListener(new VisualizationDialogClickListener(this));

        facebookButton.setOnClickListener(new FacebookClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Unpurchased users see the remove-ads button and get AdRemovalListener to hide it after a
        // confirmed purchase; purchased users get an invisible button with no click handler.
        if (!player.isPurchased()) {
            removeAdsButton.setVisibility(View.VISIBLE);
            player.setBillingListener(new AdRemovalListener(this));
            removeAdsButton.setOnClickListener(new PurchaseClickListener(this));
        } else {
            removeAdsButton.setVisibility(View.INVISIBLE);
        }
        rateButton.setOnClickListener(new RateClickListener(this));
        // Android keeps one click listener per view, so the HelpClickListener set below replaces
        // this one.
        helpButton.setOnClickListener(new NoOpClickListener(this));
        pinButton.setOnClickListener(new PinClickListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
    }

    /**
     * Pausing loads player state and schedules UI setup instead of tearing anything down.
     */
    @Override
    public void pause() {
        loadState();
    }

    /**
     * Feeds the live FFT to the active visualizer; any exception, including a null musicPlayer
     * before loadState runs, falls back to spectrumBuffer so the visualizer still advances by
     * deltaTime.
     */
    @Override
    public void update(float deltaTime) {
        try {
            if (game.getWorld().activeVisualizer != null) {
                game.getWorld().activeVisualizer.updateSpectrum(game, musicPlayer.getEngine().getFft(), deltaTime);
            }
        } catch (Exception e) {
            if (game.getWorld().activeVisualizer != null) {
                game.getWorld().activeVisualizer.updateSpectrum(game, spectrumBuffer, deltaTime);
            }
        }
    }

    /**
     * Order matters: player and musicPlayer are set first, saved shuffle, repeat, rated and song
     * id are restored, and only then is InitRunnable posted to the UI thread, because bindViews
     * touches views. Entities are moved into the button list and the entity list is emptied.
     */
    private void loadState() {
        player = game.getPlayer();
        setMusicPlayer(player.service);
        getButtons().addAll(getEntities());
        getEntities().clear();
        player.playlistProvider.queue.shuffle = (Boolean) player.settings.get(PrefKeys.randomMode);
        player.playlistProvider.queue.repeatMode = (Boolean) player.settings.get(PrefKeys.repeatMode);
        adShown = (Boolean) player.settings.get(PrefKeys.rated);
        savedSongId = (Long) player.settings.get(PrefKeys.currentSongId);
        Runnable initRunnable = new InitRunnable(this);
        player.visualizer.getCurrent().callbacks.add(new RevealViewTask(this));
        game.runOnUiThread(initRunnable);
    }

    /**
     * Exceptions are swallowed, so a frame with no active visualizer simply draws nothing.
     */
    @Override
    public void render(float deltaTime) {
        try {
            game.getWorld().activeVisualizer.draw(game, deltaTime);
        } catch (Exception e) {

        }
    }

    /**
     * resume sets the busy flag and dispose clears it.
     */
    @Override
    public void resume() {
        game.setBusy(true);
    }


    /**
     * The banner is hidden only when autoPlay is set, with any error ignored, before
     * PlaybackStateListener is dispatched.
     */
    @Override
    public void dispose() {
        game.setBusy(false);

        try {
            if (player.autoPlay) {
                game.getAds().hideBanner();
            }
        } catch (Exception e) {

        }
        player.actionDispatcher.perform(new PlaybackStateListener(this));
    }

    /**
     * Persists shuffle and repeat before the hide runnable is posted to the UI thread.
     */
    @Override
    public void onBackPressed() {
        game.getPlayer().settings.set(PrefKeys.randomMode, game.getPlayer().playlistProvider.queue.shuffle);
        game.getPlayer().settings.set(PrefKeys.repeatMode, game.getPlayer().playlistProvider.queue.repeatMode);
        game.runOnUiThread(new HideViewRunnable(this));
    }

    /**
     * Tries the market: scheme first; if no activity handles it, the same intent is retried with
     * the web store URL, and a toast appears if that also fails.
     */
    final void openMarket() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.example.musicplayer3d"));

        try {
            game.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.musicplayer3d"));

            try {
                game.startActivity(marketIntent);
            } catch (ActivityNotFoundException ex) {
                game.showToast("Could not open Android Market,please install market app!", 100);
            }
        }
    }


    /**
     * Sends the message as plain text through a chooser, with a fixed title extra.
     */
    void shareText(String _message) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TITLE", " 3D sound & Beautiful night sky theme. ");
        sendIntent.putExtra("android.intent.extra.TEXT", _message);
        game.startActivity(Intent.createChooser(sendIntent, "Help me share this app to your friends :) Thank you so much!"));
    }

    /**
     * Saves the data store, visualizer selection and play modes before finishing the activity, so
     * they persist across launches.
     */
    final void exitApp() {
        game.getPlayer().dataStore.save();
        game.getPlayer().visualizer.saveSelection();
        game.getPlayer().settings.set(PrefKeys.randomMode, game.getPlayer().playlistProvider.queue.shuffle);
        game.getPlayer().settings.set(PrefKeys.repeatMode, game.getPlayer().playlistProvider.queue.repeatMode);
        game.setBusy(true);
        // The active visualizer may not exist yet, so it is paused only when present.
        if (game.getWorld().activeVisualizer != null) {
            game.getWorld().activeVisualizer.pause();
        }
        game.finish();
    }

    /**
     * Only "Back" is handled, ignoring case. When stopped and not rated, the rate dialog runs;
     * when playing, the review dialog runs half the time if not rated, otherwise exitApp; when
     * stopped and already rated, exitGame runs.
     */
    @Override
    public void onCommand(String command) {
        if (command.equalsIgnoreCase("Back")) {
            // Ask for a rating before leaving unless the user already rated
            if (!player.service.isPlaying() && !adShown) {
                game.runOnUiThread(new RateDialogRunnable(this));
            } else if (player.service.isPlaying()) {
                if (Math.random() < 0.5 && !adShown) {
                    game.runOnUiThread(new ReviewDialogRunnable(this));
                } else {
                    exitApp();
                }
            } else {
                game.exitGame();
            }
        }
    }

    /**
     * Every result goes to billing first so purchase flows complete; the cover edit is handled
     * only for editCoverRequestCode with RESULT_OK and a data URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (player.getBilling() != null) {
            player.getBilling().handleActivityResult(requestCode, resultCode, result);
        }
        if(requestCode == editCoverRequestCode && resultCode == Activity.RESULT_OK)
        {
        	if (result != null && result.getData() != null) {
        	    Uri selectedImage = result.getData();
                Track track = Player.getInstance().currentTrack;
                // Nothing changes unless there is a current track whose album MediaUtils can find.
                if (track != null) {
                    Album album = MediaUtils.findAlbum(track);
                    if (album != null) {
                        String coverPath = MediaUtils.getPathFromUri(game , selectedImage);
                        System.out.println("abcxyz" + coverPath);
                        MediaUtils.setAlbumArt(game, coverPath, album);
                        ((ProPlayerService) Player.getInstance().service).unregisterRemoteControl();
                        game.reset();
                        Player.getInstance().artPath = coverPath;
                        Player.getInstance().loadArt(coverPath);
                        ((ProPlayerService) Player.getInstance().service).registerRemoteControl();
                        Player.getInstance().visualizer.select(game, 0, false);
                    }
                }
        	    
        	}
            
        }
    }

    /**
     * Opens a chooser for any image type; the pick returns to onActivityResult under
     * editCoverRequestCode.
     */
    final void pickCoverImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        game.startActivityForResult(Intent.createChooser(intent, "Edit Album Cover"), editCoverRequestCode);
    }

    /**
     * The jbox2d contact callbacks are empty, so physics contacts have no effect on this screen.
     */
    @Override
    public void postSolve(org.jbox2d.dynamics.contacts.Contact resource, org.jbox2d.callbacks.ContactImpulse message) {
    }

    @Override
    public void preSolve(org.jbox2d.dynamics.contacts.Contact resource, org.jbox2d.collision.Manifold e) {
    }

    @Override
    public void beginContact(org.jbox2d.dynamics.contacts.Contact resource) {

    }

    @Override
    public void endContact(org.jbox2d.dynamics.contacts.Contact resource) {

    }
}
