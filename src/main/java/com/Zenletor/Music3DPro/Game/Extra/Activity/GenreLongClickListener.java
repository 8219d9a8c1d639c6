/*
 * Handles a long press on a genre row by storing that genre as the fragment's selection and
 * switching to the edit menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class GenreLongClickListener implements AdapterView.OnItemLongClickListener {
	final NewListActivity.PageFragment fragment;
	final List genres;

	GenreLongClickListener(NewListActivity.PageFragment fragment, List list) {
		this.fragment = fragment;
		genres = list;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selection.currentItem = genres.get(position);
		// Logs the selected genre under the "click" tag.
		Log.d("click", "" + fragment.selection.currentItem);
		fragment.menuMode = ListMenuMode.EDIT_MENU;
		return false;
	}
}
