/*
 * Deferred long-press step that selects the folder at the saved position and opens the fragment's
 * context menu with mode 0.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

class FoldersLongClickRunnable implements Runnable {

    final FoldersLongClickListener owner;
    final int position;

    FoldersLongClickRunnable(FoldersLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The lookup happens at run time; a position past the list's end throws
        // IndexOutOfBoundsException.
        owner.fragment.selectedFolder = (Label) owner.items.get(position);
        owner.fragment.contextMenuMode = 0;
        owner.fragment.listView.showContextMenu();
    }
}
