package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;

class RepeatModeClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    RepeatModeClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    // Cycles through the play modes and updates the button icon
    @Override
    public void onClick(View view) {
        // modeIconRes doubles as the mode state, with the icons PlayerScreen restores: from normal
        // it goes to shuttle with shuffle, from shuttle to repeat with repeat, and from repeat
        // back to normal with both cleared. Any other value changes nothing.
        if (owner.modeIconRes == R.drawable.new_button_normal) {
            owner.player.playlistProvider.queue.shuffle = true;
            owner.player.playlistProvider.queue.repeatMode  = false;
            owner. modeIconRes = R.drawable.new_button_shuttle;
            owner. playModeButton.setImageResource(R.drawable.new_button_shuttle);
        } else if (owner. modeIconRes == R.drawable.new_button_shuttle) {
            owner.player.playlistProvider.queue.shuffle = false;
            owner.player.playlistProvider.queue.repeatMode  = true;
            owner. modeIconRes = R.drawable.new_button_repeat;
            owner. playModeButton.setImageResource(R.drawable.new_button_repeat);
        } else if (owner.modeIconRes == R.drawable.new_button_repeat) {
            owner.player.playlistProvider.queue.shuffle = false;
            owner.player.playlistProvider.queue.repeatMode  = false;
            owner. modeIconRes = R.drawable.new_button_normal;
            owner. playModeButton.setImageResource(R.drawable.new_button_normal);
        }
        // Saved at once, since the screen reloads the modes from the settings whenever it pauses.
        owner.player.settings.set(PrefKeys.randomMode, owner.player.playlistProvider.queue.shuffle);
        owner.player.settings.set(PrefKeys.repeatMode, owner.player.playlistProvider.queue.repeatMode);
    }

}
