/*
 * Application subclass that sets instance and builds every shared helper in onCreate, in an order
 * that matters: preferences before the open count and DataStore that read them, the store before
 * the ad flag, and the audio engine before the effects built on it. Screens reach it through
 * getInstance and use its public fields directly. Playback commands go through actionDispatcher,
 * which binds the service on demand. Cover art goes from loadArt to a CoverLoadTarget, and
 * loadArtInto queues views while a load is running.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.ImageView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.equalizer.PresetManager;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaStoreReader;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.Extra.prefs.ObjectPref;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefsManager;
import com.Zenletor.Music3DPro.Game.Extra.store.Store;
import com.Zenletor.Music3DPro.Game.Extra.store.StoreItem;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.VisualizerMenu;
import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.EffectsManager;
import com.Zenletor.Music3DPro.widget.My3DWidget;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.Tracker;
import com.h6ah4i.android.media.IBasicMediaPlayer;
import com.h6ah4i.android.media.standard.StandardMediaPlayerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application: builds the preferences, store, effects, presets, visualizer menu, media library
 * and the connector to the playback service, and holds the state that the screens share.
 */
public class Player extends Application {
    static final String REMOVE_ADS_PRODUCT = "com.example.musicplayer3d.product.removeads";
    private static final int ART_SIZE = 512;
    /**
     * Set in onCreate; null before the application has been created.
     */
    private static Player instance;

    public Handler handler;
    /**
     * Null until a game activity sets it; each use in this class checks for null first.
     */
    public AndroidGame game;
    /** The bound playback service; null until the first action has bound it. */
    public MusicPlayer service;
    public PrefsManager settings;
    public Store storage;
    public StandardMediaPlayerFactory audioEngine;
    /** Null: the service makes its media player from audioEngine. */
    public IBasicMediaPlayer audioPlayer;
    public EffectsManager effects;
    public PresetManager equalizer;
    public VisualizerMenu visualizer;
    public MediaStoreReader playlistProvider;
    public PlayerServiceConnector actionDispatcher;
    public DataStore dataStore;
    /** Ads are on for a user who has not bought their removal. */
    public boolean autoPlay;
    public boolean overlayEnabled;
    /** Billing has initialised. */
    public boolean ready;

    public Track currentTrack;
    /** The cover art path of the current song. */
    public String artPath;
    public String artTitle;
    public Bitmap artBitmap;
    public boolean artLoaded;
    /**
     * Raw list of ImageViews that asked for art before it was loaded.
     */
    public List pendingViews = new ArrayList();
    public PlayerFinishedCallback artReadyCallback;
    public BillingListener artCallback;

    public Parcelable savedSongState, savedAlbumState, savedArtistState, savedGenreState, savedListState,
            savedPlaylistState, savedSearchState;

    private ServiceCallback statusListener;
    private BillingProcessor billing;
    private Tracker tracker;
    /**
     * Launch count that includes this launch, set in onCreate.
     */
    private int openTimes;
    private long runningTime;
    /**
     * Starts at -1, the off state that countdownSleep leaves alone.
     */
    private int sleepTimerSeconds = -1;

    public static Player getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers are built, so getInstance already returns this while they
        // are being created.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        settings = new PrefsManager(this);
        storage = new Store(this);
        // Reads the store's first item, so the Store must exist before this line.
        autoPlay = !isPurchased();
        // The stored count plus one: for example, a stored 4 becomes 5 and is written back. The
        // stored value must be an Integer for the cast.
        openTimes = (Integer) settings.get(PrefKeys.openTimes) + 1;
        settings.set(PrefKeys.openTimes, openTimes);
        dataStore = new DataStore(settings);
        audioEngine = new StandardMediaPlayerFactory(this);
        // EffectsManager is built on the audio engine, so audioEngine must be created first.
        effects = new EffectsManager(audioEngine);
        equalizer = new PresetManager(this);
        equalizer.loadPresets();
        visualizer = new VisualizerMenu(this);
        visualizer.reset();
        playlistProvider = new MediaStoreReader(getContentResolver());
        actionDispatcher = new PlayerServiceConnector(this);
        statusListener = new UpdateWidgetAction(this);
        tracker = new Tracker();
        billing = new BillingProcessor(this, null, new PurchaseListener(this));
        // The completion listener that advances to the next track is installed once the service binds.
        actionDispatcher.perform(new SetupEqualizerAction(this));
    }

    /** Keeps the bound service and applies the current effect preset to it. */
    void applyEqualizerSettings(MusicPlayer service) {
        this.service = service;
        // Re-applies the currently selected preset through its own id.
        equalizer.applyPresetById(equalizer.getCurrentPreset().id);
    }

    public ServiceCallback getStatusListener() {
        return statusListener;
    }

    public void updateWidget(boolean stateChanged) {
        My3DWidget.updateWidgets(this, stateChanged);
    }

    /** A list's "play": the track becomes current and the service plays it. */
    public void setCurrentTrack(Track track) {
        currentTrack = track;
        // The action receives null and this application, and it runs only once the service is
        // bound.
        actionDispatcher.perform(new AddToQueueAction(null, this));
    }

    /** The prepared track at this index of the playing list: its cover art is loaded. */
    public void setCurrentTrack(int index) {
        List active = playlistProvider.queue.getActiveList();
        // An index out of range leaves currentTrack as it was, and the art of that earlier track
        // is loaded instead.
        if (index >= 0 && index < active.size())
            currentTrack = (Track) active.get(index);
        artPath = playlistProvider.queue.getAlbumArt(currentTrack);
        // The title is the same string as the path.
        artTitle = artPath;
        loadArt(artPath);
    }

    /**
     * Loads the cover art at this path; a song without art gets the placeholder, so the art
     * callbacks always run.
     */
    public void loadArt(String path) {
        // Cleared first, so loadArtInto queues views instead of showing the old bitmap while this
        // load runs.
        artLoaded = false;
        // The target is 512 by 512 pixels, taken from ART_SIZE.
        final CoverLoadTarget target = new CoverLoadTarget(this, ART_SIZE, ART_SIZE);
        if (path == null) {
            // With no path the placeholder is applied at once on this thread, and Glide is not
            // used.
            target.applyBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.logo_art), null);
            return;
        }
        // Glide loads the path as a file URI and decodes it as a bitmap into the target.
        Glide.with(this).load("file:///" + path).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> t, boolean first) {
                target.applyBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.logo_art), null);
                // Returning true tells Glide the failure is handled, so the placeholder stands in
                // for the missing art.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> t, boolean fromCache,
                                           boolean first) {
                // False lets Glide deliver the bitmap to the target as usual.
                return false;
            }
        }).into(target);
    }

    public void loadArtInto(ImageView view) {
        // Queued views wait in pendingViews until the art is ready.
        if (artLoaded)
            view.setImageBitmap(artBitmap);
        else
            pendingViews.add(view);
    }

    /** New art has arrived: the game's art views show it. */
    void toggleArt() {
        if (game != null)
            game.reset();
    }

    public boolean isArtLoaded() {
        return artLoaded;
    }

    public Bitmap getArtBitmap() {
        return artBitmap;
    }

    /** One slot: a new callback replaces the one waiting. */
    public void setArtReadyCallback(PlayerFinishedCallback callback) {
        artReadyCallback = callback;
    }

    /** The callback hears of the art through the bound service. */
    public void setArtReadyCallback(final ServiceCallback callback) {
        // service is read when onFinished runs, not now, so the callback gets whatever service is
        // bound at that moment, which is null if none is.
        setArtReadyCallback(new PlayerFinishedCallback() {
            @Override
            public void onFinished() {
                callback.onServiceReady(service);
            }
        });
    }

    public void postMessage(String message) {
        // Posted through the main-looper handler, so the toast runs on the UI thread whichever
        // thread calls this.
        handler.post(new ShowToastRunnable(this, message));
    }

    public BillingProcessor getBilling() {
        return billing;
    }

    public void setBillingListener(BillingListener listener) {
        artCallback = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Asks billing whether the ad removal is owned; a purchase is remembered under the store's
     * key and switches the ads off.
     */
    public boolean checkPurchase() {
        // The null check covers any call made before onCreate has built billing.
        if (billing != null && billing.isPurchased(REMOVE_ADS_PRODUCT)) {
            // The remove-ads item is taken to be the store's first item, the same one that
            // isPurchased reads.
            StoreItem removeAds = (StoreItem) storage.items.get(0);
            // The purchase is stored under the item's product id, as the ObjectPref is built here.
            settings.set(new ObjectPref(removeAds.getProductId(), false), true);
            removeAds.purchased = true;
            autoPlay = false;
            if (game != null)
                game.getAds().hideBanner();
        }
        // Returns the stored flag, so a purchase recorded earlier still counts when billing does
        // not report it.
        return isPurchased();
    }

    public boolean isPurchased() {
        return ((StoreItem) storage.items.get(0)).purchased;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public int getOpenTimes() {
        return openTimes;
    }

    /** Seconds of use since the start, counted by the player's one-second tick. */
    public long getRunningTime() {
        return runningTime;
    }

    public String getElapsedTime() {
        // Minutes, then seconds padded to two digits: 125 seconds gives 2:05.
        return String.format(Locale.US, "%d:%02d", runningTime / 60, runningTime % 60);
    }

    public String getTrackName() {
        // Empty string when no track is set.
        return currentTrack == null ? "" : currentTrack.title;
    }

    public void tick() {
        runningTime++;
    }

    /** Seconds until the app closes, or -1 when the sleep timer is off. */
    public void setSleepTimer(int seconds) {
        sleepTimerSeconds = seconds;
    }

    public int getSleepTimerSeconds() {
        return sleepTimerSeconds;
    }

    /** One second has passed: at the end of the sleep timer the app exits. */
    public void countdownSleep() {
        // Decrements only while positive. From 1 it reaches 0, turns the timer off with -1 and
        // exits the game; a value of 0 or -1 is left unchanged.
        if (sleepTimerSeconds > 0 && --sleepTimerSeconds == 0) {
            sleepTimerSeconds = -1;
            if (game != null)
                game.exitGame();
        }
    }

    /** Kills the background processes of the other installed apps, to leave the effects to this one. */
    public void killOtherApps() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            // Skips apps whose flags include FLAG_SYSTEM, tested bitwise, and skips this app's own
            // package.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(getPackageName()))
                am.killBackgroundProcesses(app.packageName);
        }
    }
}
