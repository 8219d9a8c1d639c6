package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer2;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

/**
 * Do-nothing visualizer held in sceneListener until startPlayback swaps in the active one.
 */
class NoOpSceneListener extends Visualizer2 {
    final GameScreen screen;

    NoOpSceneListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void load(GameContext context) {

    }

    @Override
    public void startFade() {

    }

    @Override
    public void updateSpectrum(GameContext context, float[] abc, float dt) {

    }

    @Override
    public void draw(GameContext context, float deltaTime) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {
        //  NOP
    }
}
