/*
 * A task to be posted that puts the songs sub list into menu mode 1 and then opens its list view's
 * context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SubListContextMenuRunnable implements Runnable {
    final SongsSubList songsList;

    SubListContextMenuRunnable(SongsSubList songsSubList) {
        this.songsList = songsSubList;
    }

    @Override
    public void run() {
        // menuMode 1 opens the menu without changing selectedSong.
        this.songsList.menuMode = 1;
        this.songsList.listView.showContextMenu();
    }
}
