/*
 * Long-press handler that stores the pressed row's item as the fragment's current selection and
 * switches the fragment to EDIT_MENU.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

// For the edit menu.
class AlbumLongClickListener implements AdapterView.OnItemLongClickListener {
	final NewListActivity.PageFragment fragment;
	final List items;

	@Override
	public boolean onItemLongClick(AdapterView adapterview, View itemView,
			int itemIndex, long id) {
		fragment.selection.currentItem = items.get(itemIndex);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		// Returning false leaves the long press unconsumed, so Android can go on to open a context
		// menu.
		return false;
	}

	AlbumLongClickListener(NewListActivity.PageFragment fragment, List itemsList) {
		this.fragment = fragment;
		items = itemsList;
	}
}
