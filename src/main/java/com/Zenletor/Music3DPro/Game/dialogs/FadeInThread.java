package com.Zenletor.Music3DPro.Game.dialogs;

class FadeInThread extends Thread {
    final GameScreen screen;

    FadeInThread(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // About 1000 steps of at least 1 ms each take the logo from 1 to 0 over a second or more.
        for (float alpha = 1.0f; alpha >= 0.0f; alpha -= (0.001f)) {
            try {
                Thread.sleep(1);
                screen.logo.alpha = alpha;
            } catch (InterruptedException e) {
            }
        }
        // The player screen is shown only after the fade loop ends.
        screen.game.setScreen(screen.game.getWorld().mainScreen);
        screen.world.musicPlayer.startFade();
    }
}
