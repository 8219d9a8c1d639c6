/*
 * Wraps one preference, the time of the last save, in a Settings holder. load fills the holder
 * from PrefsManager, and save stamps it with the current clock and writes it back.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefsManager;

/**
 * Remembers when the app last saved its state on leaving. Until the first save the time is -1,
 * so the service loads the effect defaults only on a first start.
 */
public class DataStore {
    private final PrefsManager prefs;
    private final Settings settings = new Settings();

    public static class Settings {
        public long effectsChangeTime = -1;
    }

    DataStore(PrefsManager prefs) {
        this.prefs = prefs;
    }

    public void load() {
        // Overwrites the -1 start value with whatever the preference holds; the value must be a
        // Long for the cast.
        settings.effectsChangeTime = (Long) prefs.get(PrefKeys.effectsChangeTime);
    }

    public void save() {
        settings.effectsChangeTime = System.currentTimeMillis();
        prefs.set(PrefKeys.effectsChangeTime, settings.effectsChangeTime);
    }

    /**
     * Returns the live object, so later load or save calls change what callers already hold.
     */
    public Settings getSettings() {
        return settings;
    }
}
