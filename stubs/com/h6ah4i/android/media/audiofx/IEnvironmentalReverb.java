/* Stand-in for the OpenSL media player library's environmental reverb (not served by any registry), on
 * android.media.audiofx.EnvironmentalReverb. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.EnvironmentalReverb;

/**
 * Unlike the library's IEnvironmentalReverb, this stub has no Settings class and no setProperties
 * or getProperties, so each parameter is set and read with its own call.
 */
public class IEnvironmentalReverb extends IAudioEffect {
    private final EnvironmentalReverb reverb;

    public IEnvironmentalReverb(EnvironmentalReverb effect) {
        super(effect);
        this.reverb = effect;
    }

    public void setRoomLevel(short v) { reverb.setRoomLevel(v); }
    public void setRoomHFLevel(short v) { reverb.setRoomHFLevel(v); }
    public void setReverbLevel(short v) { reverb.setReverbLevel(v); }
    public void setReflectionsLevel(short v) { reverb.setReflectionsLevel(v); }
    public void setDiffusion(short v) { reverb.setDiffusion(v); }
    public void setDensity(short v) { reverb.setDensity(v); }
    public void setDecayHFRatio(short v) { reverb.setDecayHFRatio(v); }
    public void setReverbDelay(int v) { reverb.setReverbDelay(v); }
    public void setReflectionsDelay(int v) { reverb.setReflectionsDelay(v); }
    public void setDecayTime(int v) { reverb.setDecayTime(v); }

    public short getRoomLevel() { return reverb.getRoomLevel(); }
    public short getRoomHFLevel() { return reverb.getRoomHFLevel(); }
    public short getReverbLevel() { return reverb.getReverbLevel(); }
    public int getReverbDelay() { return reverb.getReverbDelay(); }
    public short getReflectionsLevel() { return reverb.getReflectionsLevel(); }
    public int getReflectionsDelay() { return reverb.getReflectionsDelay(); }
    public short getDiffusion() { return reverb.getDiffusion(); }
    public short getDensity() { return reverb.getDensity(); }
    public short getDecayHFRatio() { return reverb.getDecayHFRatio(); }
    public int getDecayTime() { return reverb.getDecayTime(); }
}
