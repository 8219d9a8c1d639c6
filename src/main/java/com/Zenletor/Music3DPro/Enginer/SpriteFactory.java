package com.Zenletor.Music3DPro.Enginer;

import com.Zenletor.Music3DPro.Game.contract.GameContext;

public abstract class SpriteFactory {
    /**
     * This flag is separate from the game's isPaused.
     */
    private boolean paused;
    protected GameContext game;

    public SpriteFactory(GameContext game) {
    	paused = false;
		this.game = game;
	}
       
    /**
     * Loads a texture, so GL must already be set (after onSurfaceCreated, on the GL thread).
     * totalFrames is stored in frameCount and framesPerRow in columns.
     */
    public AnimatedSprite createSprite(String fileName, int width, int height, int totalFrames, int framesPerRow) {
       AnimatedSprite newSprite = new AnimatedSprite();
       newSprite.textureIds = game.getGraphics().loadTexture(fileName);
       newSprite.frameCount = totalFrames;
       newSprite.columns = framesPerRow;
       newSprite.width = width;
       newSprite.height = height;
       newSprite.frameSpeed = 0;
       newSprite.frameTime = 0;
       
       return newSprite;
    }
    
    public boolean isPaused() {
    	return paused;
    }
    
    public void setPaused(boolean value) {
    	paused = value;
    }
}
