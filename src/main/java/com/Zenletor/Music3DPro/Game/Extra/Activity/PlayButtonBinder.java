/*
 * Keeps a play/pause image in step with the player. Each time the action runs, it picks the icon
 * from the player's current state.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.widget.ImageView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;

class PlayButtonBinder implements PlayerAction {
	final NewListActivity activity;
	final ImageView coverView;
	
	PlayButtonBinder(NewListActivity activity, ImageView coverView) {
		this.activity = activity;
		this.coverView = coverView;
	}
	
	@Override
	public void perform(MusicPlayer track) {
		if (track.isPlaying()) {
			coverView.setImageResource(R.drawable.new_button_pause);
		} else {
			coverView.setImageResource(R.drawable.new_button_play);
		}
		// Each run installs a new toggle listener bound to this player, replacing the earlier one.
		coverView.setOnClickListener(new PlayToggleListener(this, track));
	}
	
}
