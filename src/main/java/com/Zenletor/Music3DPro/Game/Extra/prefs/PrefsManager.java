/*
 * Writes and reads settings through PrefsStorage with the held Context; each set then tells every
 * registered listener which Pref changed.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PrefsManager {
    /**
     * Only the values are used, as listeners; HashMap gives them no fixed order.
     */
    final Map listeners = new HashMap();
    final Context context;

    public PrefsManager(Context context) {
        this.context = context;
    }

    public void set(Pref preference, Object value) {
        // The store call runs first, so listeners are told only after the write call returns.
        PrefsStorage.set(this.context, preference, value);
        this.notifyListeners(preference);
    }

    public Object get(Pref preference) {
        return PrefsStorage.get(this.context, preference);
    }

    private void notifyListeners(Pref preference) {
        for (PrefListener listener : (Collection<PrefListener>) this.listeners.values()) {
            listener.onChanged(preference);
        }
    }
}
