/*
 * Same fade for BarsV2Visualizer: mask alpha falls from 1 toward 0 in 0.001 steps with a
 * millisecond sleep each, and draw skips the mask once alpha is at most 0.01.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

 class BarsV2FadeThread extends Thread
{
	final BarsV2Visualizer visualizer;

	BarsV2FadeThread(BarsV2Visualizer visualizer)
	{
		this.visualizer = visualizer;
	}

	public void run()
	{
		float alpha = 0.0F;
		while (alpha <= 1.0F)
		{
			try
			{
				Thread.sleep(1L);
				this.visualizer.maskSprite.alpha = (1.0F - alpha);
			} catch (InterruptedException e) {
			}
			alpha += 0.001F;
		}
	}
}
