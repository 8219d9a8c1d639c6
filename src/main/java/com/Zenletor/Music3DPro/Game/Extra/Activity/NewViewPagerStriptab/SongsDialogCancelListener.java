/*
 * Click handler that only cancels the dialog it was built with.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class SongsDialogCancelListener implements View.OnClickListener {
    final SongsListFragment fragment;
    final Dialog dialog;

    SongsDialogCancelListener(SongsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dialog.cancel also dismisses the dialog and fires any cancel listener set on it.
        this.dialog.cancel();
    }
}
