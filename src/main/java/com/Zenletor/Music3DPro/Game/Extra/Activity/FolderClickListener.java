/*
 * Tap handler for the folders page: it looks up the tapped row's Label in the stored list and
 * opens it as a song group on the fragment.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

class FolderClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	/**
	 * Held by reference from the caller; it must list the folders in row order.
	 */
	final List items;

	@Override
	public void onItemClick(AdapterView adapterview, View v, int i, long l) {
		// The position indexes the list given at construction; the item must be a Label or the
		// cast throws.
		fragment.openSongGroup((Label) items.get(i));
	}

	FolderClickListener(NewListActivity.PageFragment fragment, List foldersList) {
		this.fragment = fragment;
		items = foldersList;
	}
}
