/*
 * Spectrum display of 64 thin bars and 64 growing, fading particles over a background, with a
 * full-screen mask that BarsV2FadeThread fades out. updateSpectrum smooths fft values into
 * barHeights and ages the particles. draw renders the background, then the bars and particles
 * additively, then the mask. load creates the sprites. pause only parks them in the pending
 * fields, and release or the next load frees them, so textures stay valid until release.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers.modes;

import com.Zenletor.Music3DPro.Enginer.AnimatedSprite;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

public class BarsV2Visualizer extends Visualizer
{
  private AnimatedSprite barSprite;
  private AnimatedSprite pendingBar;
  private AnimatedSprite backgroundSprite;
  private AnimatedSprite pendingBackground;
  private AnimatedSprite pendingMask = null;
  private AnimatedSprite particleSprite;
  private AnimatedSprite pendingParticle = null;
  private float barWidth = 100.0F;
  private org.jbox2d.common.Color3f origin = new org.jbox2d.common.Color3f(0.0F, 0.0F, 0.0F);
  private float offset = 0.0F;
  private int barCount = 64;
  private GameContext context;
  /**
   * One smoothed height per bar, used directly as the bar sprite's vertical scale.
   */
  private float[] barHeights = new float[this.barCount];

  private int particleCount = 64;
  /**
   * Particle age: a negative value is a waiting delay of up to 4 units of dt, 0 to 1 is the
   * visible life, and 1 or more triggers a respawn.
   */
  private float[] particleLife = new float[this.particleCount];
  private float[] particleX = new float[this.particleCount];
  private float[] particleY = new float[this.particleCount];
  AnimatedSprite maskSprite;

  public void load(GameContext context) {
    this.context = context;

    this.maskSprite = context.getWorld().createSprite("mask.png", 1024, 1024, 0, 0);
    this.barSprite = context.getWorld().createSprite("bar.png", 32, 512, 0, 0);
    this.backgroundSprite = context.getWorld().createSprite("bars_bg.png", 1024, 1024, 0, 0);
    this.particleSprite = context.getWorld().createSprite("particle.png", 256, 256, 0, 0);
    this.particleSprite.alpha = (float)0.2;
    for (int i = 0; i < this.barCount; i++) {
      this.barHeights[i] = (float)0.02;
    }

    for (int i = 0; i < this.particleCount; i++) {
      this.particleLife[i] = (-(float)Math.random() * 4.0F);
      this.particleX[i] = (512.0F - (float)Math.random() * 1024.0F);
      this.particleY[i] = (512.0F - (float)Math.random() * 1024.0F);
    }

    // Sprites parked by an earlier pause are freed only here, after their replacements exist.
    if (this.pendingParticle != null) {
      this.pendingParticle.release(context);
      this.pendingParticle = null;
    }
    if (this.pendingBackground != null) {
      this.pendingBackground.release(context);
      this.pendingBackground = null;
    }
    if (this.pendingMask != null) {
      this.pendingMask.release(context);
      this.pendingMask = null;
    }
    if (this.pendingBar != null) {
      this.pendingBar.release(context);
      this.pendingBar = null;
    }
  }

  public void startFade()
  {
    new BarsV2FadeThread(this).start();
  }

  public void updateSpectrum(GameContext context, float[] fft, float dt)
  {
    if (fft == null)
      return;
    for (int i = 0; i < this.barCount; i++)
    {
      // Reads the odd fft indices 1 to 127, so fft needs at least 128 entries.
      float h = fft[(i * 2 + 1)] / 16.0F;
      // A rising height closes 2% of the gap and a falling one closes 20%: from 0.02 toward h =
      // 1.02 the height becomes 0.04.
      if (h > this.barHeights[i])
        this.barHeights[i] += 0.02F * (h - this.barHeights[i]);
      else {
        this.barHeights[i] += 0.2F * (h - this.barHeights[i]);
      }
    }

    for (int i = 0; i < this.particleCount; i++) {
      if (this.particleLife[i] >= 1.0F) {
        this.particleLife[i] = (-(float)Math.random() * 4.0F);
        this.particleX[i] = (512.0F - (float)Math.random() * 1024.0F);
        this.particleY[i] = (512.0F - (float)Math.random() * 1024.0F);
      } else {
        this.particleLife[i] += dt;
      }
    }
  }

  public void draw(GameContext context, float dt) {
    this.backgroundSprite.updateAndDraw(context, dt);
    // GL_SRC_ALPHA with GL_ONE adds colors, so overlapping bars and particles brighten; the later
    // call restores normal alpha blending for the mask.
    context.getGraphics().getGl().glBlendFunc(770, 1);
    for (int i = 0; i < this.barCount; i++) {
      // Bars sit 16 units apart from the left edge: with width 1024, bar 0 is at -504 and bar 63
      // at 504.
      this.barSprite.posX = (i * 16 - context.getGraphics().getWidth() / 2 + 8);
      this.barSprite.scaleY = this.barHeights[i];
      this.barSprite.updateAndDraw(context, dt);
    }
    for (int i = 0; i < this.particleCount; i++) {
      this.particleSprite.posX = this.particleX[i];
      this.particleSprite.posY = this.particleY[i];
      // A living particle grows and fades with age: at life 0.5 it draws at scale 1.0 with alpha
      // 0.15. Waiting particles draw at scale 0.
      if (this.particleLife[i] > 0.0F) {
        this.particleSprite.scaleX = (this.particleLife[i] * 2.0F);
        this.particleSprite.scaleY = (this.particleLife[i] * 2.0F);
        this.particleSprite.alpha = (0.3F * (1.0F - this.particleLife[i]));
      } else {
        this.particleSprite.alpha = 0.3F;
        this.particleSprite.scaleY = 0.0F;
        this.particleSprite.scaleX = 0.0F;
      }
      this.particleSprite.updateAndDraw(context, dt);
    }
    context.getGraphics().getGl().glBlendFunc(770, 771);
    if (maskSprite.alpha > 0.01F) {
      maskSprite.updateAndDraw(context, 0);
    }
  }

  public void pause()
  {
    // Keeps references instead of freeing them, so release can free these sprites later with the
    // context saved by load.
    this.pendingMask = this.maskSprite;
    this.pendingBar = this.barSprite;
    this.pendingBackground = this.backgroundSprite;
    this.pendingParticle = this.particleSprite;
  }

  public void release()
  {
    if (this.pendingBackground != null) {
      this.pendingBackground.release(this.context);
      this.pendingBackground = null;
    }
    if (this.pendingMask != null) {
      this.pendingMask.release(this.context);
      this.pendingMask = null;
    }
    if (this.pendingBar != null) {
      this.pendingBar.release(this.context);
      this.pendingBar = null;
    }
    if (this.pendingParticle != null) {
      this.pendingParticle.release(this.context);
      this.pendingParticle = null;
    }
  }
}
