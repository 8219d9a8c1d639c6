package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

class SongItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SongsSubList list;

	SongItemLongClickListener(SongsSubList outer) { list = outer; }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The song and mode are stored before the menu opens, because menu creation reads them.
		list.selectedItem = list.songs.get(position);
		list.menuMode = ContextMenuMode.EDIT_MENU;
		list.openContextMenu(list.listView);
		// true consumes the long click, so the list opens no second menu of its own.
		return true;
	}
}
