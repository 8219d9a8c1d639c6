/*
 * Deferred part of a song long press: it takes the track at the stored position, marks it
 * selected, sets menu mode 0 and opens the list's context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsLongPressRunnable implements Runnable {
    final SubListSongLongClickListener listener;
    final int position;

    SongsLongPressRunnable(SubListSongLongClickListener songsItemLongClickListener2, int i) {
        this.listener = songsItemLongClickListener2;
        this.position = i;
    }

    @Override
    public void run() {
        // This reads songsList.songs at run time, not a list captured at press time.
        this.listener.songsList.selectedSong = (com.Zenletor.Music3DPro.Game.Extra.media.Track) this.listener.songsList.songs.get(this.position);
        this.listener.songsList.menuMode = 0;
        this.listener.songsList.listView.showContextMenu();
    }
}
