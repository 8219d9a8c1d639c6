/*
 * Abstract base for visualizer modes. load prepares a mode, updateSpectrum takes FFT data and
 * elapsed time, draw renders, and pause and release stop and free it. LoadingScreen pauses the old
 * mode, loads the new one, then releases the old.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

/**
 * Base for visualizer modes. onSelect and setSettings default to doing nothing; each mode supplies
 * the rest.
 */
public abstract class Visualizer {

	public void onSelect() {

	}

	public abstract void load(GameContext context);

	public abstract void startFade();

	public abstract void updateSpectrum(GameContext context, float[] fft,
			float dt);

	public abstract void draw(GameContext context, float dt);

	public abstract void pause();

	public abstract void release();

	public void setSettings(AdCallback model) {

	}
}
