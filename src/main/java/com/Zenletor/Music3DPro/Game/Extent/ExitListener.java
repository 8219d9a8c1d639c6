/*
 * Player action that starts exiting: it registers an ExitTask with the dispatcher's settings, then
 * fades out the music on a FadeOutThread.
 */
package com.Zenletor.Music3DPro.Game.Extent;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class ExitListener implements PlayerAction {
	final GameActivity activity;
	ExitListener(GameActivity activity) { this.activity = activity; }

	@Override public void perform(final MusicPlayer service) {
		Thread t = new FadeOutThread(this,service);
		activity.getPlayer().actionDispatcher.setSettings(new ExitTask(this));
		t.start();
	}
}
