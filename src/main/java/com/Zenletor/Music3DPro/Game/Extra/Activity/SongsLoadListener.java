/*
 * Loads the songs of the first playlist in the queue and queues all of them, passing the player's
 * current song along. If the fragment is the playlists page, its list is rebuilt afterwards.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import java.util.List;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.Zenletor.Music3DPro.Game.Extra.media.MediaQuery;

class SongsLoadListener implements PlayerAction {
	final NewListActivity.PageFragment fragment;

	@Override
	public void perform(MusicPlayer player) {
		// Reads the first queue playlist as an ArtistEntry; an empty playlists list makes get(0)
		// throw.
		List list = MediaQuery.querySongsByPlaylist(
				NewListActivity.PageFragment.activity.getContentResolver(),
				(ArtistEntry) NewListActivity.PageFragment.player.playlistProvider.queue.playlists
						.get(0));
		NewListActivity.PageFragment.player.playlistProvider.queue.playAll(list,
				player.getCurrentSong());
		// Page 6 is the playlists tab
		if (fragment.pageType == 6)
			fragment.setupAdapter();
	}

	SongsLoadListener(NewListActivity.PageFragment fragment) {
		this.fragment = fragment;
	}
}
