/*
 * Closes the sleep timer dialog from its OK button. Nothing else is needed here, since the timer
 * is already set while the seek bar moves.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class SleepTimerCancelClickListener implements View.OnClickListener {

    final SleepTimerClickListener owner;
    final Dialog dialog;

    SleepTimerCancelClickListener(SleepTimerClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }

}
