/*
 * Menu modes stored on a list page; the long-click listeners here set EDIT_MENU.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

enum ListMenuMode {
	EDIT_MENU,
	PLAYLIST_MENU;

	private ListMenuMode() {
	}
}
