/*
 * Player action that starts one track chosen at construction: it logs the title under a debug tag,
 * then sets that track as the song.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.util.Log;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class PlayTrackAction implements PlayerAction {
    final LoadingScreen screen;
    final Track track;

    PlayTrackAction(LoadingScreen screen, Track target) {
        this.screen = screen;
        this.track = target;
    }

    @Override
    public void perform(MusicPlayer player) {
        // A null track throws here, before setSong is reached.
        Log.d("Filesabc", "FileName:" + track.title);
        player.setSong(track);
    }
}
