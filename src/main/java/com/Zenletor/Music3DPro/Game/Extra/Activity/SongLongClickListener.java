/*
 * Long-press handler for the songs page: it stores the pressed song and the edit menu mode on the
 * page fragment, ready for the context menu that follows.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

// For the edit menu.
class SongLongClickListener implements AdapterView.OnItemLongClickListener {
	final NewListActivity.PageFragment fragment;
	/**
	 * Must be the list the adapter shows, in the same order, because the row position indexes it
	 * directly.
	 */
	final List items;

	@Override
	public boolean onItemLongClick(AdapterView adapterview, View v, int i, long l) {
		// Records the pressed item and edit mode. Returning false leaves the long press
		// unconsumed, so the context menu still opens.
		fragment.selection.currentItem = items.get(i);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		return false;
	}

	SongLongClickListener(NewListActivity.PageFragment fragment, List list) {
		this.fragment = fragment;
		items = list;
	}
}
