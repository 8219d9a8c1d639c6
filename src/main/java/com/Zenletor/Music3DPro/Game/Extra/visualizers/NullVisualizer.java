/*
 * Do-nothing Visualizer used as the default for a new VisualizerItem, so a fresh item holds a
 * non-null visualizer; each lifecycle and drawing call returns at once.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import com.Zenletor.Music3DPro.Game.contract.GameContext;

 class NullVisualizer extends Visualizer
{
	final VisualizerItem item;

	NullVisualizer(VisualizerItem item)
	{
		this.item = item;
	}

	public void load(GameContext context)
	{
	}

	public void startFade()
	{
	}

	public void updateSpectrum(GameContext context, float[] fft, float dt)
	{
	}

	public void draw(GameContext context, float dt)
	{
	}

	public void pause()
	{
	}

	public void release()
	{
	}
}
