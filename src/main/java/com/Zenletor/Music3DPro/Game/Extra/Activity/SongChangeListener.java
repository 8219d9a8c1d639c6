/*
 * Refreshes the activity's mini player with the player's current song whenever this action runs.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class SongChangeListener implements PlayerAction {
	final NewListActivity activity;
	
	SongChangeListener(NewListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void perform(MusicPlayer player) {
		activity.updateMiniPlayer(player.getCurrentSong());
	}
}
