package com.Zenletor.Music3DPro.Game.contract;

import com.Zenletor.Music3DPro.Enginer.SceneHandle;
import com.Zenletor.Music3DPro.Game.Extent.GameState;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;

/**
 * Access point for game services; getAudio returns a SceneHandle rather than a dedicated audio
 * type.
 */
public interface GameContext {
    Player getPlayer();
    void showAlbumArt();
    Graphics getGraphics();
    SceneHandle getAudio();
    GameScreen getScreen();
    GameState getWorld();
    boolean isPaused();
    void reset();
}
