/*
 * Cancels the dialog it was built with when the attached view is clicked, which also runs any
 * cancel listener set on that dialog.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ArtistsListFragment fragment;
    final Dialog dialog;

    DialogCancelListener(ArtistsListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
