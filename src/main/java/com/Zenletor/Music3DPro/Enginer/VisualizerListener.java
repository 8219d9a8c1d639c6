package com.Zenletor.Music3DPro.Enginer;

/**
 * Stores the delivered arrays into the owner by reference, with no copy made here.
 */
class VisualizerListener implements com.h6ah4i.android.media.audiofx.IHQVisualizer.OnDataCaptureListener {

	final AudioVisualizer owner;

	VisualizerListener(AudioVisualizer owner) {
		this.owner = owner;
	}

	@Override
	public void onWaveFormDataCapture(com.h6ah4i.android.media.audiofx.IHQVisualizer visualizer, float[] waveform, int numChannels,
			int samplingRate) {
		owner.waveform = waveform;
	}
	@Override
	public void onFftDataCapture(com.h6ah4i.android.media.audiofx.IHQVisualizer visualizer, float[] fft, int numChannels,
			int samplingRate) {
		owner.fft = fft;
	}
}
