/* Stand-in for the OpenSL media player library's high-quality visualizer (not served by any registry),
 * under the obfuscated name i, on android.media.audiofx.Visualizer. a(int) capture size, b(int) window
 * function (the framework has none: ignored), a(listener, rate, waveform, fft) capture listener,
 * a(boolean) enable, d() release. Captures reach the listener as floats in new arrays: the waveform in
 * -1..1, the FFT as the magnitude of each frequency bin. */
package com.h6ah4i.android.media.a;

import android.media.audiofx.Visualizer;

public class i {
    private final Visualizer visualizer;

    public i(Visualizer visualizer) {
        this.visualizer = visualizer;
    }

    public int a(int captureSize) {
        return visualizer.setCaptureSize(captureSize);
    }

    public int b(int windowFunction) {
        return Visualizer.SUCCESS;
    }

    public int a(final j listener, int rate, boolean waveform, boolean fft) {
        return visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                float[] out = new float[bytes.length];
                for (int n = 0; n < bytes.length; n++) out[n] = ((bytes[n] & 0xff) - 128) / 128f;
                listener.a(i.this, out, 1, samplingRate);
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                listener.b(i.this, magnitudes(bytes), 1, samplingRate);
            }
        }, rate, waveform, fft);
    }

    /** The framework packs the FFT as Re0, Re(n/2), then Re/Im pairs for bins 1 .. n/2-1. */
    static float[] magnitudes(byte[] fft) {
        float[] out = new float[fft.length / 2];
        if (out.length == 0) return out;
        out[0] = Math.abs(fft[0]);
        for (int k = 1; k < out.length; k++) out[k] = (float) Math.hypot(fft[2 * k], fft[2 * k + 1]);
        return out;
    }

    public int a(boolean enabled) {
        return visualizer.setEnabled(enabled);
    }

    public void d() {
        visualizer.release();
    }
}
