/*
 * Handles the help dialog's OK button. It opens the market page and sets adShown, storing that
 * value as the rated setting so a later turn-off exits directly. It then exits the game and
 * cancels the dialog.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

class HelpOkClickListener implements View.OnClickListener {

    final HelpDialogRunnable owner;
    final Dialog dialog;

    HelpOkClickListener(HelpDialogRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //show rated
        owner.owner.owner.openMarket();
        owner.owner.owner.adShown = true;
        owner.owner.owner.player.settings.set(PrefKeys.rated, owner.owner.owner.adShown);
        owner.owner.owner.game.exitGame();
        dialog.cancel();
    }

}
