package com.Zenletor.Music3DPro.Game.Extra.Activity;

/**
 * Opens the selected view's context menu as the playlist menu. The mode is set first so that the
 * playlist menu is the one that appears.
 */
class PlaylistMenuRunnable implements Runnable {
	final SongsSubList list;

	PlaylistMenuRunnable(SongsSubList outer) { list = outer; }

	@Override
	public void run() {
		list.menuMode = ContextMenuMode.PLAYLIST_MENU;
		list.selectedView.showContextMenu();
	}

}
