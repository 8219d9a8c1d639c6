package com.Zenletor.Music3DPro.Game.dialogs;

import android.util.Log;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * Sets the track picked from the opened file's folder on the dispatched player.
 */
class PlayTrackAction implements PlayerAction {
    final GameScreen screen;
    final Track track;

    PlayTrackAction(GameScreen gameScreen, Track target) {
        this.screen = gameScreen;
        this.track = target;
    }

    @Override
    public void perform(MusicPlayer player) {
        Log.d("Filesabc", "FileName:" + track.title);
        player.setSong(track);
    }
}
