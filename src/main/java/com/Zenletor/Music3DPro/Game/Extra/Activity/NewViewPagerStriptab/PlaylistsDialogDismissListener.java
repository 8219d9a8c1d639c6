/*
 * Cancels the stored dialog when the view is tapped. Cancelling dismisses the dialog and also
 * triggers any cancel listener attached to it.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class PlaylistsDialogDismissListener implements View.OnClickListener {

    final Dialog dialog;
    final PlaylistsListFragment fragment;

    PlaylistsDialogDismissListener(PlaylistsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}
