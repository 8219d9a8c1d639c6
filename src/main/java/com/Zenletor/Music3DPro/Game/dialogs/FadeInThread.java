/*
 * Fades the loading screen's logo out on a background thread, then switches the game to the player
 * screen, starts the active visualizer's fade and notifies every callback waiting on the current
 * visualizer mode.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

import java.util.ArrayList;
import java.util.List;

class FadeInThread extends Thread {
    final LoadingScreen screen;

    FadeInThread(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Lowers alpha by 0.001 after each sleep of about a millisecond, so the fade takes roughly
        // a thousand steps and at least a second; an interrupt skips that step's alpha write.
        for (float alpha = 1.0f; alpha >= 0.0f; alpha -= (0.001f)) {
            try {
                Thread.sleep(1);
                screen.logo.alpha = alpha;
            } catch (InterruptedException e) {
            }
        }
        screen.game.setScreen(screen.game.getWorld().playerScreen);
        screen.world.activeVisualizer.startFade();
        // The mode is on screen: whoever waited for it to load is told.
        List loaded = new ArrayList(screen.game.getPlayer().visualizer.getCurrent().callbacks);
        for (Object callback : loaded)
            ((AdCallback) callback).onClosed();
        // Only the callbacks in the snapshot are removed; iterating the copy keeps onClosed from
        // changing the list mid-loop.
        screen.game.getPlayer().visualizer.getCurrent().callbacks.removeAll(loaded);
    }
}
