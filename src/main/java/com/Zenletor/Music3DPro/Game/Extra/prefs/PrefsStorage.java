/*
 * Static helpers over the default SharedPreferences. Each Pref converts values to and from their
 * stored form through toStored and fromStored.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps preferences in the app's default shared preferences under each preference's key. A value
 * comes back with the boxed type it was stored with; an absent one gives the default value.
 */
class PrefsStorage {

    static Object get(Context context, Pref preference) {
        // getAll returns the whole map, so a value of any stored type can be fetched by key
        // without knowing its type in advance.
        Object stored = prefs(context).getAll().get(preference.getKey());
        return stored == null ? preference.getDefaultValue() : preference.fromStored(stored);
    }

    static void set(Context context, Pref preference, Object value) {
        Object stored = preference.toStored(value);
        String key = preference.getKey();
        SharedPreferences.Editor editor = prefs(context).edit();
        // Picks the typed put method from the value's runtime class. The null check must come
        // before the final branch, since toString on null would throw.
        if (stored instanceof Integer) {
            editor.putInt(key, (Integer) stored);
        } else if (stored instanceof Boolean) {
            editor.putBoolean(key, (Boolean) stored);
        } else if (stored instanceof Float) {
            editor.putFloat(key, (Float) stored);
        } else if (stored instanceof Long) {
            editor.putLong(key, (Long) stored);
        } else if (stored == null) {
            editor.remove(key);
        } else {
            // Any other object, a String for instance, is saved through toString and comes back as
            // a String.
            editor.putString(key, stored.toString());
        }
        // apply writes to disk in the background, but the in-memory map updates at once, so a get
        // made right after sees the new value.
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
