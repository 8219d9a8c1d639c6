package com.Zenletor.Music3DPro.Game.Extra.Activity;

/*
 *	SongsSubList
 */
// which context menu SongsSubList shows
enum ContextMenuMode { 
	/**
	 * Both setters assign the mode before opening the menu.
	 */
	EDIT_MENU, 		// set on long click of a song
	PLAYLIST_MENU  // set by PlaylistMenuRunnable
}
