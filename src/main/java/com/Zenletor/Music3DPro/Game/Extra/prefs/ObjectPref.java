/*
 * A Pref stored as is: toStored and fromStored both return the object they receive unchanged.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

public class ObjectPref extends Pref {
    public ObjectPref(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public Object toStored(Object object) {
        return object;
    }

    @Override
    public Object fromStored(Object object) {
        return object;
    }
}
