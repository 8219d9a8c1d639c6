/*
 * Click listener for a SongsSubList dialog that dismisses it by calling cancel on the dialog given
 * at construction.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class SongsCancelDialogListener implements View.OnClickListener {
    final SongsSubList songsList;
    final Dialog dialog;

    SongsCancelDialogListener(SongsSubList songsSubList, Dialog dialog) {
        this.songsList = songsSubList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
