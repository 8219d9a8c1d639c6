/*
 * Button listener that only cancels the dialog passed in at construction; the SongsSubList
 * reference is kept but not read here.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class SongsCancelButtonListener implements View.OnClickListener {
    final SongsSubList songsList;
    final Dialog dialog;

    SongsCancelButtonListener(SongsSubList songsSubList, Dialog dialog) {
        this.songsList = songsSubList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
