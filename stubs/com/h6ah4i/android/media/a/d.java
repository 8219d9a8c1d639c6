/* Stand-in for the OpenSL media player library (not served by any registry): its environmental reverb,
 * under the obfuscated name d, on android.media.audiofx.EnvironmentalReverb.
 * Setters: a(short) room level, b(short) room HF level, c(short) reverb level, d(short) reflections level,
 * e(short) diffusion, f(short) density, g(short) decay HF ratio, a(int) reverb delay,
 * b(int) reflections delay, c(int) decay time.
 * Getters: c() room level, e() room HF level, f() reverb level, g() reverb delay, h() reflections level,
 * i() reflections delay, j() diffusion, k() density, l() decay HF ratio, m() decay time. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.EnvironmentalReverb;

public class d extends AudioEffectStandIn {
    private final EnvironmentalReverb reverb;

    public d(EnvironmentalReverb effect) {
        super(effect);
        this.reverb = effect;
    }

    public void a(short v) { reverb.setRoomLevel(v); }
    public void b(short v) { reverb.setRoomHFLevel(v); }
    public void c(short v) { reverb.setReverbLevel(v); }
    public void d(short v) { reverb.setReflectionsLevel(v); }
    public void e(short v) { reverb.setDiffusion(v); }
    public void f(short v) { reverb.setDensity(v); }
    public void g(short v) { reverb.setDecayHFRatio(v); }
    public void a(int v) { reverb.setReverbDelay(v); }
    public void b(int v) { reverb.setReflectionsDelay(v); }
    public void c(int v) { reverb.setDecayTime(v); }

    public short c() { return reverb.getRoomLevel(); }
    public short e() { return reverb.getRoomHFLevel(); }
    public short f() { return reverb.getReverbLevel(); }
    public int g() { return reverb.getReverbDelay(); }
    public short h() { return reverb.getReflectionsLevel(); }
    public int i() { return reverb.getReflectionsDelay(); }
    public short j() { return reverb.getDiffusion(); }
    public short k() { return reverb.getDensity(); }
    public short l() { return reverb.getDecayHFRatio(); }
    public int m() { return reverb.getDecayTime(); }
}
