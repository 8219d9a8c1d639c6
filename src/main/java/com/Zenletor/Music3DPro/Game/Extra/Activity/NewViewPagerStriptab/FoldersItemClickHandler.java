/*
 * Opens the tapped folder: it looks up the Label at the clicked position and passes it to the
 * fragment's openFolder.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

import java.util.List;

class FoldersItemClickHandler implements AdapterView.OnItemClickListener {

    final FoldersListFragment fragment;
    final List items;

    FoldersItemClickHandler(FoldersListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is matched against items, so this has to be the list the view displays.
        fragment.openFolder((Label) items.get(position));
    }
}
