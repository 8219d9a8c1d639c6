/* Stand-in for the OpenSL media player library's high-quality visualizer (not served by any registry), on
 * android.media.audiofx.Visualizer. The framework has no window function, so setWindowFunction is
 * ignored. Captures reach the listener as floats in new arrays: the waveform in -1..1, the FFT as the
 * magnitude of each frequency bin. */
package com.h6ah4i.android.media.audiofx;

import android.media.audiofx.Visualizer;

public class IHQVisualizer {
    public static final int WINDOW_HAMMING = 2;

    public interface OnDataCaptureListener {
        void onWaveFormDataCapture(IHQVisualizer visualizer, float[] waveform, int numChannels, int samplingRate);

        void onFftDataCapture(IHQVisualizer visualizer, float[] fft, int numChannels, int samplingRate);
    }

    private final Visualizer visualizer;

    public IHQVisualizer(Visualizer visualizer) {
        this.visualizer = visualizer;
    }

    public int setCaptureSize(int captureSize) {
        return visualizer.setCaptureSize(captureSize);
    }

    public int setWindowFunction(int windowFunction) {
        return Visualizer.SUCCESS;
    }

    public int setDataCaptureListener(final OnDataCaptureListener listener, int rate, boolean waveform, boolean fft) {
        return visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                float[] out = new float[bytes.length];
                for (int n = 0; n < bytes.length; n++) out[n] = ((bytes[n] & 0xff) - 128) / 128f;
                listener.onWaveFormDataCapture(IHQVisualizer.this, out, 1, samplingRate);
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                listener.onFftDataCapture(IHQVisualizer.this, magnitudes(bytes), 1, samplingRate);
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

    public int setEnabled(boolean enabled) {
        return visualizer.setEnabled(enabled);
    }

    public void release() {
        visualizer.release();
    }
}
