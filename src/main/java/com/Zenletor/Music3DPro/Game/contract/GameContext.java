package com.Zenletor.Music3DPro.Game.contract;

import com.Zenletor.Music3DPro.Enginer.SceneHandle;
import com.Zenletor.Music3DPro.Game.Extent.GameState;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;

/**
 * Access point for game services: the player, graphics, the physics scene, the start screen and
 * the world.
 */
public interface GameContext {
    Player getPlayer();
    void showAlbumArt();
    Graphics getGraphics();
    SceneHandle getScene();
    GameScreen getStartScreen();
    GameState getWorld();
    boolean isBusy();
    void reset();
}
