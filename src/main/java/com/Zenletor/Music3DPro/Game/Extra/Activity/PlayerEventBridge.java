/*
 * A PlayerAction that, when performed, passes the given player's current song to the activity's
 * updateMiniPlayer, keeping the mini player in step with playback.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class PlayerEventBridge implements PlayerAction {
	final NewListActivity.PageFragment fragment;

	PlayerEventBridge(NewListActivity.PageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void perform(MusicPlayer player) {
		NewListActivity.PageFragment.activity.updateMiniPlayer(player.getCurrentSong());
	}
}
