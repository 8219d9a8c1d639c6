/*
 * Background thread that fades the equalizer volume from 1 down toward 0 in 1 ms steps. After that
 * it stores the current song's id, if any, in settings, releases the playlist queue and resets the
 * dispatcher.
 */
package com.Zenletor.Music3DPro.Game.Extent;

import android.util.Log;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;

class FadeOutThread extends Thread {
	final ExitListener listener;
	final MusicPlayer service;
	FadeOutThread(ExitListener listener, MusicPlayer service) { this.listener = listener; this.service = service; }

	@Override
	public void run() {
		// Steps are 0.001 in float, so rounding makes the step count about a thousand, not exact.
		// An interrupt skips that step's volume change and the loop goes on.
		for (float f = 1f; f >= 0f; f -= 0.001f) {
			try {
				Thread.sleep(1);
				float volume = f;
				service.getEqualizer().setVolume(volume, volume);
			} catch (InterruptedException e) {}
		}
		Log.d("season", "Gameexit2!");
		if (service.getCurrentSong() != null) {
			listener.activity.getPlayer().settings.set(PrefKeys.currentSongId, service.getCurrentSong().audioId);
		}
		
		listener.activity.getPlayer().playlistProvider.queue.release();
		listener.activity.getPlayer().actionDispatcher.reset();
	}
}
