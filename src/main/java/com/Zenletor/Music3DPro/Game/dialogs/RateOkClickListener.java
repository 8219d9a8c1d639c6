/*
 * OK handler for the rate dialog: opens the market, sets adShown to true, stores that value under
 * PrefKeys.rated in the player settings, then exits the game.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

class RateOkClickListener implements View.OnClickListener {
    final RateDialogRunnable parent;

    RateOkClickListener(RateDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.screen.openMarket();
        parent.screen.adShown = true;
        parent.screen.player.settings.set(PrefKeys.rated, parent.screen.adShown);
        parent.screen.game.exitGame();
    }
}
