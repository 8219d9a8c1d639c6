/*
 * Posted by AlbumViewVisualizer.startFade. It shows the album art, then resets the context, and
 * drops any exception thrown by the reset.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

import com.Zenletor.Music3DPro.Game.contract.GameContext;

 class ReleaseTask implements Runnable
{
	final AlbumViewVisualizer owner;
	final GameContext context;

	ReleaseTask(AlbumViewVisualizer owner, GameContext context)
	{
		this.owner = owner;
		this.context = context;
	}

	public void run()
	{
		this.context.showAlbumArt();
		try
		{
			this.context.reset();
		}
		catch (Exception ex)
		{
		}
	}
}
