/*
 * Starts the demo activity from the game activity on a click and asks for a result with request
 * code 0, the same code the song list launches use.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.DemoActivity;

class DemoClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    DemoClickListener(PlayerScreen owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        Intent i2 = new Intent (owner.game,DemoActivity.class);
        owner.game.startActivityForResult(i2, 0);
    }

}
