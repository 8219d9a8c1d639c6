package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

/**
 * cancel() also triggers any cancel listener on the dialog, then closes it.
 */
class PlaylistsDialogCancelListener implements View.OnClickListener {

    final Dialog dialog;
    final PlaylistsListFragment fragment;

    PlaylistsDialogCancelListener(PlaylistsListFragment playlistslistfragment, Dialog dialog1) {
        fragment = playlistslistfragment;
        dialog = dialog1;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}
