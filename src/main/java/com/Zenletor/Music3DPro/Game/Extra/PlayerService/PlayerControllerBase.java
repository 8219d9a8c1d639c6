/*
 * Abstract command target that sends playback events to every PlayerListener stored as a value in
 * its listeners map. It also holds an AdCallback settings object that callers can replace.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import java.util.HashMap;
import java.util.Iterator;

public abstract class PlayerControllerBase implements PlayerCommandTarget {
    protected AdCallback settings = new AdCallback();
    /**
     * Raw map whose keys are never read. Each value is cast to PlayerListener during notification,
     * so a value of any other type throws ClassCastException.
     */
    HashMap listeners = new HashMap();
    protected void notifySongChanged(Track song, int songIndex) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext(); ) {
            PlayerListener l = (PlayerListener) iter.next();
            l.onSongChanged(song, songIndex);
        }
    }

    /**
     * Calls onStarted on every listener, not onStopped.
     */
    protected void onClosed() {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext(); ) {
            PlayerListener l = (PlayerListener) iter.next();
            l.onStarted();
        }
    }

    protected void notifyStopped() {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext(); ) {
            PlayerListener l = (PlayerListener) iter.next();
            l.onStopped();
        }
    }
    /**
     * Replaces the settings object created at construction.
     */
    public void setSettings(AdCallback settings) {
        this.settings = settings;
    }
}
