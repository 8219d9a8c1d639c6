/*
 * Deferred step that makes the given folder the fragment's selection and opens its list's context
 * menu.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

class FolderSelectionRunnable implements Runnable {

    final FolderSelectionCallback owner;
    final Label folder;

    FolderSelectionRunnable(FolderSelectionCallback owner, Label folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public void run() {
        // The selection and mode are set before showContextMenu so they are in place when the menu
        // is built.
        owner.fragment.selectedFolder = folder;
        owner.fragment.contextMenuMode = 0;
        owner.fragment.listView.showContextMenu();
    }
}
