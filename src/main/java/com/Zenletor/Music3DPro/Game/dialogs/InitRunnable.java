/*
 * Runs the screen's UI setup in a fixed order: bind views, attach listeners, then register for
 * song updates.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

class InitRunnable implements Runnable {
	final PlayerScreen screen;

	InitRunnable(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.bindViews();
		screen.setupListeners();
		screen.registerSongListener();
	}
}
