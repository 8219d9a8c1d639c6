/*
 * Later handler for the review dialog: it only cancels the dialog, and the dialog's cancel
 * listener then performs the exit.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class ReviewLaterClickListener implements View.OnClickListener {
    final ReviewDialogRunnable parent;
    final Dialog dialog;

    ReviewLaterClickListener(ReviewDialogRunnable parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
