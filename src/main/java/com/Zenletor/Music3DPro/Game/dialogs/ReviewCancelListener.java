/*
 * Cancel listener for the review dialog: every cancel, whether from Back or from the Later button,
 * ends in the screen's exitApp.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.DialogInterface;

class ReviewCancelListener implements DialogInterface.OnCancelListener {
    final ReviewDialogRunnable parent;

    ReviewCancelListener(ReviewDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        parent.screen.exitApp();
    }
}
