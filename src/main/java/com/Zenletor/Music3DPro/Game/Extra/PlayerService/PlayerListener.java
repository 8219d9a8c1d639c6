/*
 * Observer of playback events; PlayerControllerBase notifies it of song changes, stops and starts.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

public	interface PlayerListener {
    void onSongChanged(Track song, int songIndex);
    void onStopped();
    void onStarted();
}
