/*
 * Tap handler for the genres page: it passes the AlbumEntry at the tapped position to the
 * fragment's openGenre.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

import java.util.List;

/**
 * position indexes this list directly, so it must stay in the adapter's row order.
 */
class GenreClickListener implements AdapterView.OnItemClickListener {
	final NewListActivity.PageFragment fragment;
	final List<AlbumEntry> entries;

	GenreClickListener(NewListActivity.PageFragment fragment, List<AlbumEntry> list) {
		this.fragment = fragment;
		entries = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position beyond the list's size throws IndexOutOfBoundsException, so the list must be
		// at least as long as the adapter's rows.
		fragment.openGenre((AlbumEntry) entries.get(position));
	}
}
