/*
 * Long-press handler for the artists page: it stores the pressed artist and the edit menu mode on
 * the page fragment, ready for the context menu that follows.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

// For the edit menu.
class ArtistLongClickListener implements AdapterView.OnItemLongClickListener {

	final NewListActivity.PageFragment fragment;
	/**
	 * Must be the list the adapter shows, in the same order, because the row position indexes it
	 * directly.
	 */
	final List items;

	@Override
	public boolean onItemLongClick(AdapterView adapterview, View v, int i, long l) {
		// Marks the pressed item and edit mode. Returning false keeps the long press unconsumed,
		// so the context menu opens next.
		fragment.selection.currentItem = items.get(i);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		return false;
	}

	ArtistLongClickListener(NewListActivity.PageFragment fragment, List artistsList) {
		this.fragment = fragment;
		items = artistsList;
	}
}
