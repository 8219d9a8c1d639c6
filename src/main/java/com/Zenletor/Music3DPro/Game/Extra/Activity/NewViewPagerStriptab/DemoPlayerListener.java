/*
 * Service callback that, once the player is ready, shows the current song's info and binds the
 * album art on the activity.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.ServiceCallback;

class DemoPlayerListener implements ServiceCallback {

    final DemoActivity activity;

    DemoPlayerListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceReady(MusicPlayer player) {
        activity.showSongInfo(player.getCurrentSong());
        activity.bindAlbumArt();
    }
}
