/*
 * Handles a long press on a folder row by marking that row for the fragment's edit menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

// For the edit menu.
class FolderLongClickListener implements AdapterView.OnItemLongClickListener {
	/**
	 * Stores the pressed item as the current selection and sets the menu mode to EDIT_MENU.
	 * Returning false leaves the long press unconsumed.
	 */
	public boolean onItemLongClick(AdapterView adapterview, View v, int i, long l) {
		fragment.selection.currentItem = items.get(i);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		return false;
	}
	final NewListActivity.PageFragment fragment;
	final List items;

	FolderLongClickListener(NewListActivity.PageFragment fragment, List foldersList) {
		this.fragment = fragment;
		items = foldersList;
	}
}
