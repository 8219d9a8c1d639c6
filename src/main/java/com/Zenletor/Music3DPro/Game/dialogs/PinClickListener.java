/*
 * Toggles the screen's pinned flag on each click and swaps the pin button image to match, the
 * active image when pinned and the deactivated one otherwise.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.JokerN.BestMusicPlayer3D.R;

class PinClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	PinClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onClick(View v) {
        screen.pinned = !screen.pinned;

        if (screen.pinned) {
            screen.pinButton.setImageResource(R.drawable.new_button_pin);
        } else {
            screen.pinButton.setImageResource(R.drawable.new_button_pin_deactive);
        }
    }
}
