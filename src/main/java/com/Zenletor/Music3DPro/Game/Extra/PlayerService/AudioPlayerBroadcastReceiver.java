/*
 * Maps incoming broadcasts to PlayerAction objects and hands them to the application's
 * actionDispatcher. actionFor checks for a headset plug, a media button and the four notification
 * actions in turn, and returns null for anything else, in which case nothing is dispatched. The
 * application object must be the Player class, since onReceive casts it.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Turns headset unplugs, media buttons and the notification's buttons into player commands, which
 * run once the playback service is bound.
 */
public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {
    /**
     * Custom action strings, matched exactly against the intent's action, so senders must use the
     * same strings.
     */
    static final String ACTION_TOGGLE = "com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_TOGGLE_NOTIFI";
    static final String ACTION_NEXT = "com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_NEXT";
    static final String ACTION_BACK = "com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_BACK";
    static final String ACTION_EXIT = "com.JokerN.BestMusicPlayer3D.ProPlayerService.ACTION_EXIT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws ClassCastException if the application object is not a Player.
        Player player = (Player) context.getApplicationContext();
        PlayerAction action = actionFor(intent, player);
        if (action != null)
            player.actionDispatcher.perform(action);
    }

    private PlayerAction actionFor(Intent intent, Player player) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // The sticky state delivered on registering is not an unplug; pause() stops output.
            boolean unplugged = !isInitialStickyBroadcast() && intent.getIntExtra("state", 1) == 0;
            return unplugged ? new PauseAction(this) : null;
        }
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key-down half of a press is handled, so each press sends one action; an
            // intent with no key event is ignored.
            if (key == null || key.getAction() != KeyEvent.ACTION_DOWN)
                return null;
            switch (key.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // The headset hook button toggles playback just as play/pause does.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    return new TogglePlaybackAction(this);
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    return new PlayAction(this);
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    return new PauseAction(this);
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    return new StopAction(this);
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    return new NextTrackAction(this);
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    return new PreviousTrackAction(this);
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    return new SkipNextAction(this);
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    return new RewindAction(this);
                // Any other key code, for example a volume key, produces no action.
                default:
                    return null;
            }
        }
        // The notification actions carry no extras; each maps to one action object built with this
        // receiver.
        if (ACTION_TOGGLE.equals(action))
            return new ResumeOnConnect(this);
        if (ACTION_NEXT.equals(action))
            return new NextTrackFallbackAction(this);
        if (ACTION_BACK.equals(action))
            return new PreviousTrackAction(this);
        // The exit action also receives the Player instance.
        if (ACTION_EXIT.equals(action))
            return new ExitOnErrorAction(this, player);
        return null;
    }
}
