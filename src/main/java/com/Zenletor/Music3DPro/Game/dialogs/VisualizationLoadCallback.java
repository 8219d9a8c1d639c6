/*
 * Is registered on the newly chosen visualizer. When its onClosed fires, it copies that
 * visualizer's cover path to the screen and posts VisualizationLoadedRunnable to the UI thread.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class VisualizationLoadCallback extends AdCallback {

    final VisualizationItemClickListener owner;

    VisualizationLoadCallback(VisualizationItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClosed() {
        owner.owner.owner.coverPath = owner.owner.owner.player.visualizer.getCurrent().coverPath;
        owner.owner.owner.game.runOnUiThread(new VisualizationLoadedRunnable(this));
    }

}
