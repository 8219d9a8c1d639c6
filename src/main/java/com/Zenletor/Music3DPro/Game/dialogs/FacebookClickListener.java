/*
 * Opens a fixed social page link through the screen's LinkOpener when the view is clicked.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	FacebookClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        screen.linkOpener.open("https://www.facebook.com/ExamplePlayerPage");
    }
}
