/*
 * Stop listener that PlayerBindingAction installs on the music player; when called, it brings the
 * toggle button's icon in line with the player's state.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import com.JokerN.BestMusicPlayer3D.R;

class PlayButtonUpdater extends AdCallback {
    final PlayerBindingAction parent;
    final MusicPlayer player;

    PlayButtonUpdater(PlayerBindingAction parent, MusicPlayer player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onClosed() {
        // While stopped the play icon shows, and while playing the pause icon, so the button
        // offers the opposite action.
        if (!player.isPlaying()) {
            parent.screen.toggleButton.setImageResource(R.drawable.new_button_play);
        } else {
            parent.screen.toggleButton.setImageResource(R.drawable.new_button_pause);
        }
    }
}
