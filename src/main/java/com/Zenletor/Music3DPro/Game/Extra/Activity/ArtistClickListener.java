/*
 * Maps a tap on a list row to fragment.openArtist, using the row position as an index into the
 * list given at construction, so that list must match the adapter's row order.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

class ArtistClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List items;

	@Override
	public void onItemClick(AdapterView adapterview, View v, int i, long l) {
		fragment.openArtist((Artist) items.get(i));
	}

	ArtistClickListener(NewListActivity.PageFragment fragment, List artistsList) {
		this.fragment = fragment;
		items = artistsList;
	}
}
