/* Stand-in for the OpenSL media player library (not served by any registry): the visualizer's capture
 * listener, under the obfuscated name j. a(...) waveform, b(...) FFT, as floats. */
package com.h6ah4i.android.media.a;

public interface j {
    void a(i visualizer, float[] waveform, int numChannels, int samplingRate);

    void b(i visualizer, float[] fft, int numChannels, int samplingRate);
}
