/*
 * Closes the dialog it was built with when the given view is tapped. Dialog.cancel also runs any
 * cancel listener set on that dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class PlaylistsDialogCancelListener implements View.OnClickListener {

    final Dialog dialog;
    final PlaylistsListFragment fragment;

    PlaylistsDialogCancelListener(PlaylistsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}
