/*
 * A setting named by a key with a fixed default value; subclasses decide how a value converts to
 * and from its stored form.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

public abstract class Pref {
    private final Object defaultValue;
    private final String key;

    Pref(String key, Object defaultValue) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public Object getDefaultValue() {
        return this.defaultValue;
    }

    public abstract Object toStored(Object value);

    public abstract Object fromStored(Object value);
}
