/*
 * Extends the sprite factory with the player and loading screens, the selected and active
 * visualizers, and a label. ready stays false until init runs, and isInitialized reports it.
 */
package com.Zenletor.Music3DPro.Game.Extent;

import com.Zenletor.Music3DPro.Enginer.SpriteFactory;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;
import com.Zenletor.Music3DPro.Game.contract.GameContext;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;

public class GameState extends SpriteFactory {
	public Visualizer selectedVisualizer;
	public Visualizer activeVisualizer;
	
	public GameScreen playerScreen ;
	public GameScreen loadingScreen ;
	public String label = "";
	protected boolean ready = false;	
	public GameState(GameContext g) {
		super(g);				
	}
	
	/**
	 * Activating sets the paused flag to true.
	 */
	public void activate() {
		this.setPaused(true);		
	}

	public boolean isInitialized() {
		return ready;
	}

	public void init() {
		ready = true;
	}

}
