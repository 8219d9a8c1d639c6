/*
 * Captures waveform and FFT data from playback through a high-quality visualizer built by the
 * given factory. attach configures a new visualizer for 1024-sample capture with a Hamming window
 * and both callbacks at the platform's maximum rate. The listener then replaces the arrays here on
 * each capture. release frees the visualizer and drops both arrays.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.media.audiofx.Visualizer;

public class AudioVisualizer {
	
	private com.h6ah4i.android.media.audiofx.IHQVisualizer visualizer;
	float[] waveform = new float[1024];
	float[] fft = new float[1024];
	com.h6ah4i.android.media.audiofx.IHQVisualizer.OnDataCaptureListener listener = new VisualizerListener(this);

	public void attach(com.h6ah4i.android.media.standard.StandardMediaPlayerFactory audiofx) {
		try {
			// The previous instance is released only after the new one is enabled.
			com.h6ah4i.android.media.audiofx.IHQVisualizer oldVisualizer = visualizer;
	
			visualizer = audiofx.createHQVisualizer();
			visualizer.setCaptureSize(1024);
			visualizer.setWindowFunction(com.h6ah4i.android.media.audiofx.IHQVisualizer.WINDOW_HAMMING);
			visualizer.setDataCaptureListener(listener, Visualizer.getMaxCaptureRate(),
			true, true);
			visualizer.setEnabled(true);
	
			if (oldVisualizer != null)
			try {
				oldVisualizer.release();
			} catch (Throwable e2) { }
		} catch (Throwable e1) { }
	}

	public float[] getFft() {
		// Returns the array the listener last stored, by reference, or null after release until a
		// new capture arrives.
		return fft;
	}

	public void release() {
		if (visualizer != null) {
			try {
				visualizer.release();
			} catch (Throwable e) { }
		
			visualizer = null;
			waveform = null;
			fft = null;
		}
	}
}
