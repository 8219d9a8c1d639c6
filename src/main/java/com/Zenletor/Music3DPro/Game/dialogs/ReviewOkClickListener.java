/*
 * OK handler for the review dialog: opens the market, sets adShown, stores it under
 * PrefKeys.rated, then calls the screen's exitApp rather than exiting the game directly.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

class ReviewOkClickListener implements View.OnClickListener {
    final ReviewDialogRunnable parent;

    ReviewOkClickListener(ReviewDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.screen.openMarket();
        parent.screen.adShown = true;
        parent.screen.player.settings.set(PrefKeys.rated, parent.screen.adShown);
        parent.screen.exitApp();
    }
}
