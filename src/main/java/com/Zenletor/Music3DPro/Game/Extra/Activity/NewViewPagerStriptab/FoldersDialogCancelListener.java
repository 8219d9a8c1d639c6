/*
 * Cancel-button handler that cancels the dialog it was built with.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class FoldersDialogCancelListener implements View.OnClickListener {

    final FoldersListFragment fragment;
    final Dialog dialog;

    FoldersDialogCancelListener(FoldersListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() dismisses the dialog and fires its cancel listener, if one is set.
        dialog.cancel();
    }
}
