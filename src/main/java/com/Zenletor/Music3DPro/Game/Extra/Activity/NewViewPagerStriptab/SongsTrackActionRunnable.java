/*
 * Posted by the track-action listener. It makes the clicked track the fragment's selectedSong,
 * sets menuMode to 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SongsTrackActionRunnable implements Runnable {
    final SongsTrackActionListener parent;
    final Track track;

    SongsTrackActionRunnable(SongsTrackActionListener songsTrackActionListener, Track track) {
        this.parent = songsTrackActionListener;
        this.track = track;
    }

    @Override
    public void run() {
        // selectedSong is set before the menu opens, so menu handlers act on this track.
        this.parent.fragment.selectedSong = this.track;
        this.parent.fragment.menuMode = 0;
        this.parent.fragment.listView.showContextMenu();
    }
}
