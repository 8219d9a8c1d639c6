package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;

// Toggle play/pause on play button click.
class PlayToggleListener implements View.OnClickListener {
	final PlayButtonBinder binder;
	final MusicPlayer track;
	
	@Override
	public void onClick(View v) {
		// togglePlayback() runs first so the icon shows the state after the call: pause when ready, play
		// otherwise.
		track.togglePlayback();
		if (track.isPlaying()) {
			binder.coverView.setImageResource(R.drawable.new_button_pause);
		} else {
			binder.coverView.setImageResource(R.drawable.new_button_play);
		}
	}
	
	PlayToggleListener(PlayButtonBinder binder, MusicPlayer playerBts) {
		this.binder = binder;
		track = playerBts;
	}
}
