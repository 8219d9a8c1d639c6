/*
 * Runs from SongsPlayerCallback's zero-delay post: it stores the captured track as the sub-list's
 * selectedSong, sets menu mode 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsPlayerCallbackRunnable implements Runnable {
    final SongsPlayerCallback callback;
    final com.Zenletor.Music3DPro.Game.Extra.media.Track song;

    SongsPlayerCallbackRunnable(SongsPlayerCallback songsPlayerCallback, com.Zenletor.Music3DPro.Game.Extra.media.Track track) {
        this.callback = songsPlayerCallback;
        this.song = track;
    }

    @Override
    public void run() {
        this.callback.songsList.selectedSong = this.song;
        this.callback.songsList.menuMode = 0;
        this.callback.songsList.listView.showContextMenu();
    }
}
