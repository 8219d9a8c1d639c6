/*
 * Syncs the screen with the music player when the dispatcher runs it. With a current song it fills
 * in the title, artist, times, seek bar and play or pause icon. Without one it picks a track to
 * enqueue or, if the active list is empty, warns the user, opens the fetched ad link and logs an
 * error event.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.widget.Toast;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.List;

class SongChangeListener implements PlayerAction {
	final PlayerScreen screen;

	SongChangeListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void perform(MusicPlayer tracker) {
		if (tracker.getCurrentSong() != null) {
			screen.setMusicPlayer(tracker);
			screen.titleText.setText(tracker.getCurrentSong().title);
			screen.artistText.setText(tracker.getCurrentSong().artist);
			screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			// Times are shown as mm:ss
			int totalSeconds = tracker.getCurrentSong().duration / 1000;
			// Each digit of mm:ss is built separately: 125000 ms gives 125 s, so the digits 0, 2,
			// 0 and 5 make 02:05; minutes above 99 print three digits, so 6000 s gives 100:00.
			String totalTime = "" + totalSeconds / 60 / 10 + (totalSeconds / 60) % 10 + ":" + totalSeconds % 60 / 10
					+ totalSeconds % 60 % 10;
			screen.totalTimeText.setText(totalTime);
			screen.seekBar.setMax(tracker.getCurrentSong().duration);

			// The seek bar's max and progress are both in milliseconds, matching duration and
			// position.
			screen.seekBar.setProgress(tracker.getPosition());
			int currentSeconds = tracker.getPosition() / 1000;
			String currentTime = "" + currentSeconds / 60 / 10 + (currentSeconds / 60) % 10 + ":" + currentSeconds % 60
					/ 10 + currentSeconds % 60 % 10;
			screen.currentTimeText.setText(currentTime);
			
			if (!tracker.isPlaying()) {
				screen.toggleButton.setImageResource(R.drawable.new_button_play);
			} else {
				screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			}

		} else {
			List list = screen.player.playlistProvider.queue.getActiveList();

			if (list.size() > 0) {
				// An id of -1 means none was saved, so playback starts at the first track;
				// otherwise the saved id is looked up in the queue.
				if (screen.savedSongId == -1) {
					screen.currentTrack = (Track) list.get(0);
				} else {
					screen.currentTrack = screen.player.playlistProvider.queue.findSongById(screen.savedSongId);
				}

				screen.player.playlistProvider.queue.setCurrentSong(screen.currentTrack);
				tracker.enqueueSong(screen.currentTrack);
				screen.setMusicPlayer(tracker);
			} else {
				screen.game.showToast(
						"Cant find any song!Please copy your songs to music folder on your device!",
						Toast.LENGTH_SHORT);

				try {
					// Opens the ad link text fetched by the screen's task if one is present; any
					// failure is ignored.
					screen.linkOpener.openIfPresent(screen.adFetchTask.getText());
				} catch (Exception e) {

				}

				try {
					screen.game.getPlayer().getTracker()
							.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Error")
									.setAction("Device doesn't have any tracks in device /music/ folder!")
									.setLabel("Device doesn't have any tracks in device /music/ folder!").build());
				} catch (Exception e) {
				}
			}
		}
	}
}
