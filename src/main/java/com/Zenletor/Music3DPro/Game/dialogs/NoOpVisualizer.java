/*
 * A Visualizer whose methods are all empty, so LoadingScreen can pause and release its
 * previousVisualizer before any real mode is assigned. Calling them in any order has no effect.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.visualizers.Visualizer;
import com.Zenletor.Music3DPro.Game.contract.GameContext;

/**
 * Do-nothing visualizer held in previousVisualizer until startPlayback swaps in the active one.
 */
class NoOpVisualizer extends Visualizer {
    final LoadingScreen screen;

    NoOpVisualizer(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void load(GameContext context) {

    }

    @Override
    public void startFade() {

    }

    @Override
    public void updateSpectrum(GameContext context, float[] fft, float dt) {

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
