package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer2;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

/**
 * Draws nothing. load() hands control back by finishing and resetting the context.
 */
public class AlbumViewVisualizer extends Visualizer2
{
  private GameContext context;

  public void load(GameContext context)
  {
    this.context = context;
    // Runs on the player's handler rather than the calling thread.
    context.getPlayer().handler.post(new ReleaseTask(this, context));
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
