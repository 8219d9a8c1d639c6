package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsContextMenuRunnable2 implements Runnable {
    final SongsSubList songsList;

    SongsContextMenuRunnable2(SongsSubList songsSubList) {
        this.songsList = songsSubList;
    }

    @Override
    public void run() {
        // menuMode 1 opens the menu without changing selectedSong.
        this.songsList.menuMode = 1;
        this.songsList.listView.showContextMenu();
    }
}
