/*
 * Called by PrefsManager with the Pref just written, after each set.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

public interface PrefListener {
    void onChanged(Pref preference);
}
