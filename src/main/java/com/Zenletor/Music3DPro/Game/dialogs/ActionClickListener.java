/*
 * Forwards a click on its view to the owning player screen, which then picks a cover image.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    ActionClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.pickCoverImage();
    }

}
