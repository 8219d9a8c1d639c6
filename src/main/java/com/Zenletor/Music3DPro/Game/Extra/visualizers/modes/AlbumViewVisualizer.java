package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

/**
 * Draws nothing. Once shown, it swaps the GL view for the album art and reloads the art.
 */
public class AlbumViewVisualizer extends Visualizer
{
  private GameContext context;

  public void load(GameContext context)
  {
    this.context = context;
  }

  public void startFade()
  {
    // Runs on the player's handler after the handover to the player screen, which shows the GL
    // view again, so the art replaces it.
    context.getPlayer().handler.post(new ReleaseTask(this, context));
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
