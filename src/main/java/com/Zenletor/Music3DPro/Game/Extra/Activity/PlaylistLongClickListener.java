/*
 * Long-press handler that stores the pressed playlist as the fragment's current selection and sets
 * EDIT_MENU; returning false lets Android go on to open a context menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.List;

class PlaylistLongClickListener implements AdapterView.OnItemLongClickListener {
	final NewListActivity.PageFragment fragment;
	final List<ArtistEntry> playlists;

	PlaylistLongClickListener(NewListActivity.PageFragment fragment, List<ArtistEntry> list) {
		this.fragment = fragment;
		playlists = list;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selection.currentItem = playlists.get(position);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		return false;
	}
}
