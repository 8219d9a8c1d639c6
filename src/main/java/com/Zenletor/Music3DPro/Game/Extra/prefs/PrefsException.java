/*
 * Checked exception carrying no message or cause, only its type.
 */
package com.Zenletor.Music3DPro.Game.Extra.prefs;

public class PrefsException extends Exception {
    public PrefsException() {
    }
}
