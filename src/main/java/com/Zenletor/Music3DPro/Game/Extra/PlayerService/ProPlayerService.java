/*
 * Bound Android service that plays one Track at a time, using a media player, handler and effects
 * taken from the Player application object, with a visualizer attached to the player factory.
 * setSong and enqueueSong reset the player and start an async prepare; PlayerPreparedListener then
 * sets hasSong and calls play(). The flags hasSong and playing gate the service's own transport
 * methods, so nothing starts, pauses or seeks until a track is prepared. Play and pause move the
 * service in and out of the foreground with a custom notification, take audio focus and the remote
 * control client, and send STARTED, STOPPED or CHANGED to each registered client Messenger. A
 * one-second timer, started through the shared handler in onCreate, fires the change listener.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.Zenletor.Music3DPro.Enginer.AudioVisualizer;
import com.Zenletor.Music3DPro.Game.Extent.GameActivity;
import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.DemoActivity;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import com.Zenletor.Music3DPro.audioeffecttest.Audio.Effects.EffectsManager;
import com.JokerN.BestMusicPlayer3D.R;
import com.h6ah4i.android.media.IBasicMediaPlayer;
import com.h6ah4i.android.media.standard.StandardMediaPlayerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ProPlayerService extends Service implements MusicPlayer {
    /**
     * Set by initEngine; stopEngine releases the visualizer only once it has been attached.
     */
    private boolean prepared = false;
    /**
     * These can be replaced through the setters. startListener fires on each song change,
     * stopListener on every play and pause call, and changeListener on each progress tick.
     */
    AdCallback startListener = new AdCallback();
    AdCallback stopListener = new AdCallback();
    AdCallback changeListener = new AdCallback();


    // service binder
    Binder binder = new PlayerBinder(this);
    // the application instance
    Player player;
    // Messengers that should get notified by this service
    final Set clients = new HashSet();
    // android audio mgr
    AudioManager audioManager;
    /**
     * Attached to the player factory in initEngine and nulled in release, so getEngine returns
     * null after teardown.
     */
    private AudioVisualizer engine;
    EffectsManager effects;
    /**
     * Taken from the application in onCreate; getMediaPlayer creates one lazily if it is null, so
     * other code reads it through that accessor.
     */
    private IBasicMediaPlayer mediaPlayer = null;
    private StandardMediaPlayerFactory playerFactory = null;
    private AudioPlayerBroadcastReceiver headsetReceiver;
    /**
     * True between a successful start and the next pause. AudioFocusListener reads it to decide
     * whether to resume after a transient loss.
     */
    boolean playing = false;
    Track currentSong = null;
    /**
     * True only once the current track is prepared; loadSong and release clear it.
     */
    boolean hasSong = false;
    Handler handler;
    /**
     * Assigned by TimerStarter on the handler, so it stays null until that posted task runs.
     */
    Timer progressTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.i("NightSky", "ProPlayerService.onCreate() called");
        // The application must be a Player; the cast throws otherwise.
        player = (Player) this.getApplication();

        // register the media button receiver
        mediaButtonReceiver = new ComponentName(this, AudioPlayerBroadcastReceiver.class);
        // Kept in a static field; registerRemoteControl uses it as the target of the media button
        // PendingIntent.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);

        // These come from the application object, so the service and the rest of the app drive the
        // same instances.
        handler = player.handler;
        mediaPlayer = player.audioPlayer;
        playerFactory = player.audioEngine;
        effects = player.effects;
        engine = new AudioVisualizer();
        // This must run after effects and playerFactory are assigned, because it applies effects
        // to the player and attaches the engine to the factory.
        initEffects();
        // add prepared listener
        getMediaPlayer().setOnPreparedListener(new PlayerPreparedListener(this));
        // update progress durations
        final TimerStarter proTimerStarter = new TimerStarter(this);
        // The timer is created later on the handler, not inline, which is why onDestroy
        // null-checks progressTimer.
        handler.post(proTimerStarter);

        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = new AudioPlayerBroadcastReceiver();
        // Headset plug broadcasts reach this receiver until onDestroy unregisters it.
        registerReceiver(headsetReceiver, filter);
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        Log.i("NightSky", "ProPlayerService.onDestroy() called");
        // release() clears hasSong before calling pause(), so that call neither stops the engine
        // nor broadcasts STOPPED.
        release();
        if (progressTimer != null)
            progressTimer.cancel();
        unregisterReceiver(headsetReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("NightSky", "ProPlayerService.onUnbind() called");
        return super.onUnbind(intent);
    }

    /**
     * Switches track. CHANGED goes out with skipArt true while playing is still set, so a playing
     * service refreshes its notification at once without art. pauseEngine then pauses and clears
     * playing, and loadSong starts the prepare. A null song is ignored.
     */
    @Override
    public void setSong(final Track song) {
        if (song != null) {
            this.currentSong = song;
            player.updateWidget(true);
            startListener.onClosed();
            unregisterRemoteControl();
            notifySongChanged(this.currentSong, true);
            pauseEngine();
            loadSong(currentSong);
        }
    }

    /**
     * Loads first and sets currentSong afterward. It never calls pauseEngine, so playing keeps its
     * value through the load. startForegroundPlayback runs only when nothing was playing at entry,
     * which is why playingBefore is captured first.
     */
    @Override
    public void enqueueSong(Track song) {
        if (song != null) {
            final boolean playingBefore = playing;
            loadSong(song);
            this.currentSong = song;
            player.updateWidget(true);
            startListener.onClosed();

            if (!playingBefore) {
                startForegroundPlayback();
            }

            unregisterRemoteControl();
            notifySongChanged(song, true);
        }
    }

    /**
     * Toggles playback. While playing it calls pause(); otherwise it calls play(). Does nothing
     * until a track is prepared.
     */
    @Override
    public void togglePlayback() {
        System.out.println("toggle_called-" + hasSong);
        if (hasSong) {
            if (playing) {
                pause();
                System.out.println("toggle_pause");
            } else {
                play();
                System.out.println("toggle_play");
            }
        }
    }

    /**
     * Has no hasSong check. With no prepared track, both branches reach engine calls that change
     * nothing, but the listeners and the widget are still notified.
     */
    @Override
    public void togglePlaybackQuietly() {
        if (playing)
            pauseQuietly();
        else
            play();
    }

    /**
     * Leaves the foreground and sends STOPPED only when something was actually playing. The status
     * listener, widget and stopListener are notified either way.
     */
    @Override
    public boolean pause() {
        boolean stopped = pauseEngine();
        if (stopped)
            stopForegroundPlayback();
        if (player.getStatusListener() != null) {
            player.getStatusListener().onServiceReady(this);
        }
        player.updateWidget(true);
        stopListener.onClosed();
        return stopped;
    }

    /**
     * Same as pause(), except that a real stop calls startForegroundPlayback(), which keeps the
     * notification and broadcasts STARTED.
     */
    private boolean pauseQuietly() {
        boolean stopped = pauseEngine();
        if (stopped)
            startForegroundPlayback();
        if (player.getStatusListener() != null) {
            player.getStatusListener().onServiceReady(this);
        }
        player.updateWidget(true);
        stopListener.onClosed();
        return stopped;
    }

    /**
     * Returns true only when a prepared track was playing; playing is cleared after pause().
     */
    public boolean pauseEngine() {
        // Example: hasSong true and playing false gives stopping false, so nothing is paused and
        // false is returned.
        boolean stopping = hasSong && playing;
        if (stopping) {
            getMediaPlayer().pause();
            playing = false;
        }

        return stopping;
    }

    /**
     * Enters the foreground and sends STARTED only when startPlayback really started the track.
     * The listeners and the widget are notified in every case.
     */
    @Override
    public boolean play() {
        boolean starting = startPlayback();
        if (starting)
            startForegroundPlayback();
        if (player.getStatusListener() != null) {
            player.getStatusListener().onServiceReady(this);
        }
        player.updateWidget(true);
        stopListener.onClosed();
        return starting;
    }

    /**
     * Pushes the current track to the remote control client; does nothing when no client is
     * registered. With nullCover true no artwork is set. The album field carries Track.artist. Any
     * Throwable is swallowed, so this never interrupts the caller.
     */
    public void updateMetadata(boolean nullCover) {
        // RemoteControlClient exists only from API 14, so below that these remote control methods
        // return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            return;
        try {
            if (remoteControlClient != null) {
                // Passing true starts from empty metadata, so any field not put below is cleared
                // on apply.
                RemoteControlClient.MetadataEditor editor = remoteControlClient.editMetadata(true);
                if (!nullCover)
                    editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, player.getArtBitmap());
                // With no current song, the state is set to STOPPED and no text fields are
                // written.
                if (getCurrentSong() == null)
                    remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
                else {
                    remoteControlClient.setPlaybackState(playing ? RemoteControlClient.PLAYSTATE_PLAYING : RemoteControlClient.PLAYSTATE_PAUSED);
                    editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, getCurrentSong().title);
                    editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, getCurrentSong().artist);
                    editor.putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, getCurrentSong().duration);
                }
                editor.apply();
            }
        } catch (Throwable t) {

        }
    }

    /**
     * The client is built once and reused from the static field, while registration with the audio
     * manager runs on every call. Its PendingIntent targets the mediaButtonReceiver set in
     * onCreate. Throwables are swallowed.
     */
    public void registerRemoteControl() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            return;
        try {
            if (remoteControlClient == null) {
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(mediaButtonReceiver);
                PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
                remoteControlClient = new RemoteControlClient(mediaPendingIntent);
                remoteControlClient.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY
                        | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE
                        | RemoteControlClient.FLAG_KEY_MEDIA_STOP
                        | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS
                        | RemoteControlClient.FLAG_KEY_MEDIA_NEXT
                        | RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE);
            }
            audioManager.registerRemoteControlClient(remoteControlClient);
        } catch (Throwable t) {

        }
    }

    public void unregisterRemoteControl() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            return;
        try {
            if (remoteControlClient != null) {
                audioManager.unregisterRemoteControlClient(remoteControlClient);
                // Nulling the field makes the next registerRemoteControl build a fresh client.
                remoteControlClient = null;
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Returns true only when a prepared track was not playing. The setVolume(1.0f, 1.0f) call also runs
     * when the track is already playing.
     */
    public boolean startPlayback() {
        // Example: hasSong true and playing false starts the player and sets playing. If hasSong
        // is true and playing is true, only the volume is reset. If hasSong is false, nothing
        // happens.
        boolean starting = !playing && hasSong;
        if (starting) {
            // set playing flag
            getMediaPlayer().start();
            playing = true;
            // change the volume
            getMediaPlayer().setVolume(1.0f, 1.0f);
        } else if (hasSong) {
            getMediaPlayer().setVolume(1.0f, 1.0f);
        }

        return starting;
    }

    @Override
    public void setPosition(int position) {
        // Seeks requested before prepare completes are dropped.
        if (hasSong)
            getMediaPlayer().seekTo(position);
    }

    @Override
    public int getPosition() {
        // Reports 0 while no prepared track exists.
        return hasSong ? getMediaPlayer().getCurrentPosition() : 0;
    }

    @Override
    public Track getCurrentSong() {
        return this.currentSong;
    }

    @Override
    public void setCompletionListener(IBasicMediaPlayer.OnCompletionListener listener) {
        getMediaPlayer().setOnCompletionListener(listener);
    }

    /**
     * Loads each effect's saved settings. When the data store's effectsChangeTime is -1, it loads
     * them again for the enabled effects only. It then releases existing effects, applies them to
     * the player, and attaches the visualizer.
     */
    private void initEffects() {
        effects.markAllSupported();
        effects.setSettings(player.settings);
        effects.loadSettings();
        effects.loadBassBoostSettings();
        effects.loadVirtualizerSettings();
        effects.loadReverbSettings();
        // This must run before getSettings() is read on the next line.
        player.dataStore.load();
        if (player.dataStore.getSettings().effectsChangeTime == -1) {
            if (effects.isEqualizerEnabled())
                effects.loadSettings();
            if (effects.isBassBoostEnabled())
                effects.loadBassBoostSettings();
            if (effects.isVirtualizerEnabled())
                effects.loadVirtualizerSettings();
            if (effects.isReverbEnabled())
                effects.loadReverbSettings();
        }
        releaseEffects();
        applyEffects();
        initEngine();
    }

    /**
     * Works in two passes. First each enabled effect is loaded onto the player (reverb takes no
     * player argument). Then each effect that reports ready, available or loaded gets its stored
     * enabled flag applied again, with true as the second argument.
     */
    public void applyEffects() {
        if (effects.isEqualizerEnabled())
            effects.loadEqualizer(getMediaPlayer());
        if (effects.isBassBoostEnabled())
            effects.loadBassBoost(getMediaPlayer());
        if (effects.isVirtualizerEnabled())
            effects.loadVirtualizer(getMediaPlayer());
        if (effects.isReverbEnabled())
            effects.loadReverb();
        if (effects.isEqualizerReady())
            effects.setEqualizerEnabled(effects.isEqualizerEnabled(), true);
        if (effects.isBassBoostAvailable())
            effects.setBassBoostEnabled(effects.isBassBoostEnabled(), true);
        if (effects.isVirtualizerLoaded())
            effects.setVirtualizerEnabled(effects.isVirtualizerEnabled(), true);
        if (effects.isReverbAvailable())
            effects.setReverbEnabled(effects.isReverbEnabled(), true);
    }

    /**
     * prepared is set only after attach returns, so stopEngine skips release if attach threw.
     */
    public void initEngine() {
        engine.attach(playerFactory);
        prepared = true;
    }

    public void stopEngine() {
        // Both checks are needed, since release nulls engine and prepared stays false until
        // initEngine completes.
        if (prepared && engine != null) {
            engine.release();
        }
    }

    /**
     * Lazily creates a player on the music stream with an aux send level of 1.0, so the reverb
     * attached in PlayerPreparedListener receives the full signal.
     */
    final IBasicMediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = playerFactory.createMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setAuxEffectSendLevel(1.0f);
        }

        return mediaPlayer;
    }


    // service release
    private void release() {
        hasSong = false;
        pause();
        // Focus is abandoned while audioManager is still set. After this method, audioManager,
        // engine and mediaPlayer are all null.
        unregisterRemoteControl();
        audioManager.abandonAudioFocus(focusListener);
        audioManager = null;
        playerFactory.release();
        releaseEffects();
        stopEngine();
        engine = null;
        getMediaPlayer().release();
        mediaPlayer = null;
        Log.d("SeasonId", "released!!!");
    }

    /**
     * Each release is guarded by its has* check, so this can run when some effects were never
     * created.
     */
    public void releaseEffects() {
        if (effects.hasEqualizer()) {
            effects.releaseEqualizer();
        }
        if (effects.hasBassBoost()) {
            effects.releaseBassBoost();
        }
        if (effects.hasVirtualizer()) {
            effects.releaseVirtualizer();
        }
        if (effects.hasReverb()) {
            effects.releaseReverb();
        }
    }

    private void loadSong(Track newSong) {
        if (newSong != null) {
            // Cleared first, so transport calls are ignored until PlayerPreparedListener sets it
            // again.
            hasSong = false;
            currentSong = newSong;
            // The queue places "Play next" songs after the song that plays.
            getPlayer().playlistProvider.queue.setCurrentSong(newSong);
            try {
                IBasicMediaPlayer player = this.getMediaPlayer();
                // reset returns the player to the idle state, which setDataSource requires.
                player.reset();
                player.setDataSource(newSong.path);
                player.prepareAsync();
            } catch (Exception ex) {
                // Failures are only logged. hasSong stays false, so the service stays idle for
                // this track.
                Log.v("NightSky", String.valueOf(ex.getMessage()));
            }
        }
    }

    /**
     * The notification is refreshed only while playing. With skipArt true it is built at once
     * without artwork; otherwise it waits for the art callback. The bundle keys must match
     * ConnectorHandler. "song_artist" carries Track.artist and "song_milis" is always 0.
     */
    void notifySongChanged(Track song, boolean skipArt) {
        if (playing) {
            if (skipArt) {
                startForeground(22, buildNotification(skipArt));
            } else {
                if (player.isArtLoaded()) {
                    startForeground(22, buildNotification(skipArt));
                } else {
                    player.setArtReadyCallback(new ForegroundStarter(this, skipArt));
                }
            }
        }

        Bundle data = new Bundle();
        data.putString("song_name", song.title);
        data.putString("song_artist", song.artist);
        data.putString("song_url", song.path);
        data.putInt("song_duration", song.duration);
        // The Bundle keys are read back by ConnectorHandler under the same names.
        data.putInt("song_milis", 0);
        broadcastEvent(PlayerEvent.CHANGED, data);
    }

    /**
     * STARTED is sent at once, even when the notification waits for the art callback.
     */
    private void startForegroundPlayback() {
        if (player.isArtLoaded()) {
            startForeground(22, buildNotification(false));
        } else {
            player.setArtReadyCallback(new ForegroundStarterSimple(this));
        }
        broadcastEvent(PlayerEvent.STARTED, null);
    }

    /**
     * While art is loaded, this takes focus again and refreshes metadata with artwork at once;
     * otherwise AudioFocusStarter does that later. stopForeground(true) also removes the
     * notification.
     */
    private void stopForegroundPlayback() {
        if (player.isArtLoaded()) {
            if (audioManager.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                registerRemoteControl();
            }
            updateMetadata(false);
        } else {
            player.setArtReadyCallback(new AudioFocusStarter(this));
        }

        stopForeground(true);
        broadcastEvent(PlayerEvent.STOPPED, null);
    }


    /**
     * The same instance must be passed to requestAudioFocus and abandonAudioFocus, because
     * abandoning matches by listener.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

    /**
     * Static fields, so they are shared across service instances; onCreate sets
     * mediaButtonReceiver again each time.
     */
    @SuppressWarnings("deprecation")
    private static RemoteControlClient remoteControlClient;
    private static ComponentName mediaButtonReceiver;

    /**
     * Lazily fetches the Player in case player is still unset.
     */
    private Player getPlayer() {
        if (player == null) {
            player = (Player) this.getApplication();
        }

        return player;
    }


    /**
     * Each call also requests audio focus, registers the remote control and updates metadata as
     * side effects. All PendingIntents use request code 0. The broadcast intents differ by action
     * and the activity intents by component, so each button keeps its own PendingIntent.
     */
    Notification buildNotification(boolean nullCover) {
        Intent intent = new Intent(this, GameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pending = PendingIntent.getActivity(
                this.getApplication(), 0,
                intent, 0);
        Intent toggleIntent = new Intent("com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_TOGGLE_NOTIFI");
        PendingIntent togglePending = PendingIntent.getBroadcast(
                this.getApplication(), 0, toggleIntent, 0);
        Intent nextIntent = new Intent("com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_NEXT");
        PendingIntent nextPending = PendingIntent.getBroadcast(
                this.getApplication(), 0, nextIntent, 0);
        Intent backIntent = new Intent("com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_BACK");
        PendingIntent backPending = PendingIntent.getBroadcast(
                this.getApplication(), 0, backIntent, 0);
        Intent exitIntent = new Intent("com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_EXIT");
        PendingIntent exitPending = PendingIntent.getBroadcast(
                this.getApplication(), 0, exitIntent, 0);

        Intent libraryIntent = new Intent(this, DemoActivity.class);
        libraryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent libraryPending = PendingIntent.getActivity(this.getApplication(), 0, libraryIntent, 0);

        // Empty strings are used when there is no current song.
        String title = "", artist = "";

        if (this.getCurrentSong() != null) {
            title = this.getCurrentSong().title;
            artist = this.getCurrentSong().artist;
        }

        int toggleResource = 0;
        // The icon reflects the state when the notification is built: pause while playing, play
        // otherwise.
        if (isPlaying()) {
            toggleResource = R.drawable.new_pause_bt;
        } else {
            toggleResource = R.drawable.new_play_bt;
        }

        RemoteViews myView = new RemoteViews(getPackageName(), R.layout.notifi_media_box);
        myView.setTextViewText(R.id.notif_playsong_title, title);
        myView.setTextViewText(R.id.notif_playsong_artist, artist);
        myView.setOnClickPendingIntent(R.id.notif_media_back, backPending);
        myView.setOnClickPendingIntent(R.id.notif_media_toggle, togglePending);
        myView.setOnClickPendingIntent(R.id.notif_media_next, nextPending);
        myView.setOnClickPendingIntent(R.id.notif_media_exit, exitPending);
        myView.setOnClickPendingIntent(R.id.notif_media_libs, libraryPending);

        myView.setImageViewResource(R.id.notif_media_toggle, toggleResource);
        if (!nullCover)
            myView.setImageViewBitmap(R.id.notif_album_art_bg, player.getArtBitmap());

        Notification notification = new NotificationCompat.Builder(this)
                .setContent(myView)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(artist)
                .setContentIntent(pending)
                .build();

        // OR keeps the flags the builder already set.
        notification.flags = notification.flags | Notification.FLAG_HIGH_PRIORITY;
        if (audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            registerRemoteControl();
        }

        updateMetadata(nullCover);

        return notification;
    }

    /**
     * A client that throws RemoteException is collected and removed after the loop, because
     * removing from clients while iterating over it would throw ConcurrentModificationException.
     * data is null for STARTED and STOPPED.
     */
    private void broadcastEvent(PlayerEvent event, Bundle data) {
        Set toDelete = new HashSet();
        Iterator clientSet = clients.iterator();

        while (clientSet.hasNext()) {
            Messenger client = (Messenger) clientSet.next();
            try {
                // what carries the ordinal, which ConnectorHandler maps back through
                // PlayerEvent.values().
                Message msg = Message.obtain(null, event.ordinal());
                msg.setData(data);
                client.send(msg);
            } catch (RemoteException e) {
                // client no longer reachable, so lets
                // remove it
                Log.d("NightSky", "Client does not respond, remove it");

                toDelete.add(client);
            }
        }

        // remove orphaned clients
        clientSet = toDelete.iterator();
        while (clientSet.hasNext())
            clients.remove(clientSet.next());
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public AudioVisualizer getEngine() {
        return engine;
    }

    @Override
    public IBasicMediaPlayer getEqualizer() {
        return this.getMediaPlayer();
    }

    /**
     * Asks the queue for the next track. A null result leaves the current song and playback
     * untouched.
     */
    @Override
    public void next() {
        Player app = getPlayer();

        if (app != null) {
            Track newSong = player.playlistProvider.queue.next();

            if (newSong != null)
                setSong(newSong);
        }
    }

    /**
     * Mirrors next() using the queue's previous track.
     */
    @Override
    public void previous() {
        Player app = getPlayer();

        if (app != null) {
            Track newSong = player.playlistProvider.queue.previous();

            if (newSong != null)
                setSong(newSong);
        }
    }

    /**
     * These setters replace the default AdCallback instances created with the fields.
     */
    @Override
    public void setStartListener(AdCallback startListener) {
        this.startListener = startListener;
    }

    @Override
    public void setStopListener(AdCallback stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void setChangeListener(AdCallback changeListener) {
        this.changeListener = changeListener;
    }

}
