/*
 * Handles the help dialog's second button, which is relabelled to exit. It tells the game to exit
 * and then cancels the dialog, without recording any rating.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class HelpCancelClickListener implements View.OnClickListener {

    final HelpDialogRunnable owner;
    final Dialog dialog;

    HelpCancelClickListener(HelpDialogRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.owner.owner.game.exitGame();
        dialog.cancel();
    }

}
