package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

class AlbumClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List items;

	@Override
	public void onItemClick(AdapterView adapterview, View v, int i, long l) {
		// The position indexes the list given at construction; the item must be an Artist or the
		// cast throws.
		fragment.openGenre((Artist) items.get(i));
	}

	AlbumClickListener(NewListActivity.PageFragment fragment, List albumsList) {
		this.fragment = fragment;
		items = albumsList;
	}
}
