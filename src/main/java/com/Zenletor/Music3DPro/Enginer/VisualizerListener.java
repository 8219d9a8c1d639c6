package com.Zenletor.Music3DPro.Enginer;

/**
 * Stores the delivered arrays into the owner by reference, with no copy made here: a sets the
 * waveform, b sets the fft.
 */
class VisualizerListener implements com.h6ah4i.android.media.a.j {

	final AudioVisualizer owner;

	VisualizerListener(AudioVisualizer owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.h6ah4i.android.media.a.i visualizer, float[] waveform, int samplingRate,
			int captureSize) {
		owner.waveform = waveform;
	}
	@Override
	public void b(com.h6ah4i.android.media.a.i visualizer, float[] fft, int samplingRate,
			int captureSize) {
		owner.fft = fft;
	}
}
