/*
 * Later handler for the rate dialog: it exits through the screen's game, then cancels the dialog
 * it was given.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class RateLaterClickListener implements View.OnClickListener {
    final RateDialogRunnable parent;
    final Dialog dialog;

    RateLaterClickListener(RateDialogRunnable parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.screen.game.exitGame();
        dialog.cancel();
    }
}
