/*
 * Click listener that does nothing; PlayerScreen sets it on the help button before replacing it.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	NoOpClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
    }
}
