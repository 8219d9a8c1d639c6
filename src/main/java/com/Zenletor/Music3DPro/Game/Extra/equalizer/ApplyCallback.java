/*
 * Player action that PresetApplier dispatches midway through applying a preset; it keeps that
 * applier as its parent.
 */
package com.Zenletor.Music3DPro.Game.Extra.equalizer;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class ApplyCallback implements PlayerAction {
    final PresetApplier parent;

    ApplyCallback(PresetApplier parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer musicPlayer) {
    }
}
