/*
 * Single-frame actor that draws the logo texture at a given position and uniform scale, with a
 * 1024 by 1024 source size and full opacity. update, lateUpdate and onFinished are empty, so the
 * logo never moves or changes; all drawing is done by Actor.updateAndDraw.
 */
package com.Zenletor.Music3DPro.Game.logo;

import com.Zenletor.Music3DPro.Enginer.Actor;
import com.Zenletor.Music3DPro.Game.contract.GameContext;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;

public class LogoSprite extends Actor {
    public LogoSprite(GameContext gameContext, GameScreen screen, float x, float y, float scale) {
        super(gameContext, screen);
        // The texture is loaded each time a LogoSprite is constructed.
        textureIds = gameContext.getGraphics().loadTexture("jokerLogo.png");
        frameTime = 0;
        // Having only one frame, in one column, means the animation settings never change the
        // image drawn.
        frameSpeed = 60;
        columns = 1;
        frameCount = 1;
        height = 1024;
        width = 1024;
        scaleX = scale;
        scaleY = scale;
        angle = -1001;
        posX = x;
        posY = y;
        alpha = 1f;
    }
    @Override
    public void updateAndDraw(final GameContext gameContext, float delta) {
        super.updateAndDraw(gameContext, delta);
    }
    @Override
    public void update(float delta) {
    }

    @Override
    public void lateUpdate(float delta) {
    }

    @Override
    public void onFinished(float delta) {
    }
}
