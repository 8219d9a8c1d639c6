/*
 * Opens an album when a list row is tapped, passing the Album at that position to the page
 * fragment.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;

class AlbumClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List items;

	@Override
	public void onItemClick(AdapterView adapterview, View v, int i, long l) {
		// The position indexes the constructor's list, so it must hold Album objects in row order.
		fragment.openAlbum((Album) items.get(i));
	}

	AlbumClickListener(NewListActivity.PageFragment fragment, List albumsList) {
		this.fragment = fragment;
		items = albumsList;
	}
}
