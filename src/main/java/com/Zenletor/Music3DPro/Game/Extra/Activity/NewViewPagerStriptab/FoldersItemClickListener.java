/*
 * Row-tap handler that fetches the Label at the tapped position from its list and opens it through
 * the fragment's openFolder.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

import java.util.List;

class FoldersItemClickListener implements AdapterView.OnItemClickListener {

    final FoldersListFragment fragment;
    final List items;

    FoldersItemClickListener(FoldersListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Throws if the position is past the list's end or the entry is not a Label.
        Label folder = (Label) items.get(position);
        fragment.openFolder(folder);
    }
}
