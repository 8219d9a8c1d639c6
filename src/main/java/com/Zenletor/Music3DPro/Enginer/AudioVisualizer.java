package com.Zenletor.Music3DPro.Enginer;

import android.media.audiofx.Visualizer;

/**
 * Receives waveform and FFT captures of 1024 samples from the attached visualizer.
 */
public class AudioVisualizer {
	
	private com.h6ah4i.android.media.a.i visualizer;
	float[] waveform = new float[1024];
	float[] fft = new float[1024];
	com.h6ah4i.android.media.a.j listener = new VisualizerListener(this);

	public void attach(com.h6ah4i.android.media.h audiofx) {
		try {
			// The new visualizer is set up and enabled before the old one is released. Every
			// failure is swallowed.
			com.h6ah4i.android.media.a.i oldVisualizer = visualizer;
	
			visualizer = audiofx.c();
			visualizer.a(1024);
			visualizer.b(2);
			visualizer.a(listener, Visualizer.getMaxCaptureRate(),
			true, true);
			visualizer.a(true);
	
			if (oldVisualizer != null)
			try {
				oldVisualizer.d();
			} catch (Throwable e2) { }
		} catch (Throwable e1) { }
	}

	public float[] getFft() {
		return fft;
	}

	/**
	 * After release, getFft returns null until the listener delivers new data.
	 */
	public void release() {
		if (visualizer != null) {
			try {
				visualizer.d();
			} catch (Throwable e) { }
		
			visualizer = null;
			waveform = null;
			fft = null;
		}
	}
}
