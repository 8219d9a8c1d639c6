/*
 * Spectrum display of 16 wide bars, each drawn twice. A dim reflection is scaled by fft entries 0
 * to 15, and a brighter bar by entries 16 to 31, followed by a glow strip and the fade mask.
 * updateSpectrum keeps a peak-hold level per bar that jumps up at once and decays slowly. Sprites
 * follow the same scheme as the V2 mode: pause parks them and release frees them, while
 * BarsFadeThread clears the mask.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

import com.Zenletor.Music3DPro.Enginer.AnimatedSprite;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

public class BarsVisualizer extends Visualizer
{
  private AnimatedSprite barSprite;
  private AnimatedSprite pendingBar;
  private AnimatedSprite reflectionSprite;
  private AnimatedSprite pendingReflection;
  private float barWidth = 100.0F;
  private org.jbox2d.common.Color3f origin = new org.jbox2d.common.Color3f(0.0F, 0.0F, 0.0F);
  private int barCount = 16;
  private GameContext context;
  private AnimatedSprite glowSprite;
  private AnimatedSprite pendingGlow;
  private float[] topLevels = new float[this.barCount];
  private float[] bottomLevels = new float[this.barCount];
  AnimatedSprite maskSprite;
  private AnimatedSprite pendingMask = null;

  public void load(GameContext context) { this.context = context;

    this.maskSprite = context.getWorld().createSprite("mask.png", 1024, 1024, 0, 0);
    // The glow reuses the mask texture at half height, shifted down 256 units.
    this.glowSprite = context.getWorld().createSprite("mask.png", 1024, 512, 0, 0);
    this.glowSprite.posY = -256.0F;
    this.glowSprite.alpha = 0.8F;
    this.barSprite = context.getWorld().createSprite("bar.png", 128, 512, 0, 0);
    this.reflectionSprite = context.getWorld().createSprite("bar_.png", 128, 512, 0, 0);
    this.reflectionSprite.alpha = 0.3F;
    this.barSprite.alpha = 0.8F;
    for (int i = 0; i < this.barCount; i++) {
      this.topLevels[i] = 0.02F;
      this.bottomLevels[i] = 0.02F;
    }

    // Frees sprites parked by a previous pause only after their replacements exist.
    if (this.pendingMask != null) {
      this.pendingMask.release(context);
      this.pendingMask = null;
    }
    if (this.pendingBar != null) {
      this.pendingBar.release(context);
      this.pendingBar = null;
    }
    if (this.pendingReflection != null) {
      this.pendingReflection.release(context);
      this.pendingReflection = null;
    }
    if (this.pendingGlow != null) {
      this.pendingGlow.release(context);
      this.pendingGlow = null;
    }
  }

  public void startFade()
  {
    new BarsFadeThread(this).start();
  }

  public void updateSpectrum(GameContext context, float[] fft, float dt)
  {
    if (fft == null)
      return;
    for (int i = 0; i < this.barCount; i++)
    {
      // Top levels read fft[16..31] and bottom levels read fft[0..15], so fft needs at least 32
      // entries.
      float h = fft[(this.barCount + i)] / 20.0F;
      // Peak hold: a louder value replaces the level outright. Otherwise the level decays by 2%
      // per update, with a floor of 0.02, so a level of 1.0 with quieter input becomes 0.98.
      if (this.topLevels[i] < h)
        this.topLevels[i] = h;
      else if (this.topLevels[i] > 0.02F) {
        this.topLevels[i] *= 0.98F;
      }
      else {
        this.topLevels[i] = 0.02F;
      }
      h = fft[i] / 32.0F;
      if (this.bottomLevels[i] < h)
        this.bottomLevels[i] = h;
      else if (this.bottomLevels[i] > 0.02F) {
        this.bottomLevels[i] *= 0.98F;
      }
      else
        this.bottomLevels[i] = 0.02F;
    }
  }

  public void draw(GameContext context, float dt)
  {
    // Additive blending makes bars and reflections brighten where they overlap; normal alpha
    // blending is restored before the glow and mask.
    context.getGraphics().getGl().glBlendFunc(770, 1);
    for (int i = 0; i < this.barCount; i++) {
      // Bars are 64 units apart: with width 1024, bar 0 sits at -480 and bar 15 at 480.
      this.reflectionSprite.posX = (i * 64 - context.getGraphics().getWidth() / 2 + 32);
      this.reflectionSprite.scaleY = this.bottomLevels[i];
      this.reflectionSprite.updateAndDraw(context, dt);
    }

    for (int i = 0; i < this.barCount; i++) {
      this.barSprite.posX = (i * 64 - context.getGraphics().getWidth() / 2 + 32);
      this.barSprite.scaleY = this.topLevels[i];
      this.barSprite.updateAndDraw(context, dt);
    }

    context.getGraphics().getGl().glBlendFunc(770, 771);
    this.glowSprite.updateAndDraw(context, dt);
    if (maskSprite.alpha > 0.01F) {
    maskSprite.updateAndDraw(context, 0);
    }
  }

  public void pause()
  {
    // Only parks the current sprites; release frees them later with the context saved by load.
    this.pendingMask = this.maskSprite;
    this.pendingBar = this.barSprite;
    this.pendingReflection = this.reflectionSprite;
    this.pendingGlow = this.glowSprite;
  }

  public void release()
  {
    if (this.pendingMask != null) {
      this.pendingMask.release(this.context);
      this.pendingMask = null;
    }
    if (this.pendingBar != null) {
      this.pendingBar.release(this.context);
      this.pendingBar = null;
    }
    if (this.pendingReflection != null) {
      this.pendingReflection.release(this.context);
      this.pendingReflection = null;
    }
    if (this.pendingGlow != null) {
      this.pendingGlow.release(this.context);
      this.pendingGlow = null;
    }
  }
}
