/*
 * When the home ad image is clicked, opens the link text held by the screen's ad fetch task
 * through the screen's link opener.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class HomeAdClickListener implements View.OnClickListener {

    final HomeAdLoader owner;

    HomeAdClickListener(HomeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.screen.linkOpener.open(owner.owner.screen.adFetchTask.getText());
    }

}
