/*
 * Posted by the sub list's track-action listener. It makes the clicked track the selectedSong,
 * sets menuMode to 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SubListTrackActionRunnable implements Runnable {
    final SubListTrackActionListener parent;
    final Track track;

    SubListTrackActionRunnable(SubListTrackActionListener subListTrackActionListener, Track track) {
        this.parent = subListTrackActionListener;
        this.track = track;
    }

    @Override
    public void run() {
        // selectedSong is set before the menu opens, so menu handlers act on this track.
        this.parent.list.selectedSong = this.track;
        this.parent.list.menuMode = 0;
        this.parent.list.listView.showContextMenu();
    }
}
