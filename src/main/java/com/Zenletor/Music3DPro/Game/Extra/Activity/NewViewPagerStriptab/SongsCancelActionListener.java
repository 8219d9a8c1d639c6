/*
 * Cancel handler for a dialog shown by SongsSubList: a click just cancels the dialog passed to the
 * constructor.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class SongsCancelActionListener implements View.OnClickListener {
    final SongsSubList songsList;
    final Dialog dialog;

    SongsCancelActionListener(SongsSubList songsSubList, Dialog dialog) {
        this.songsList = songsSubList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
