/*
 * Switches the fragment to PLAYLIST_MENU, then opens the context menu of the selected view.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

class ShowMenuRunnable implements Runnable {
	final NewListActivity.PageFragment fragment;

	@Override
	public void run() {
		fragment.menuMode = ListMenuMode.PLAYLIST_MENU;
		fragment.selectedView.showContextMenu();
	}

	ShowMenuRunnable(NewListActivity.PageFragment fragment) {
		this.fragment = fragment;
	}
}
