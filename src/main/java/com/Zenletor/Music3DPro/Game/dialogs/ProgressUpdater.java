/*
 * Change listener that moves the seek bar to the player's position in milliseconds, shows that
 * time as mm:ss and counts down calls toward hiding the header while it is not pinned.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class ProgressUpdater extends AdCallback {
    final PlayerBindingAction parent;
    final MusicPlayer player;

    ProgressUpdater(PlayerBindingAction parent, MusicPlayer player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onClosed() {
        parent.screen.seekBar.setProgress(player.getPosition());

        // set current time
        int seconds = player.getPosition() / 1000;
        // Two digits per field: 125000 ms is 125 s, minutes 2 as "02", seconds 5 as "05", giving
        // "02:05"; 100 minutes or more print three digits.
        String timeString = "" + (seconds / 60) / 10+ (seconds / 60) % 10 + ":"
                + (seconds % 60) / 10 + (seconds % 60) % 10;
        parent.screen.currentTimeText.setText(timeString);
        if (!parent.screen.pinned) {
            parent.screen.hideCountdown--;

            // The header hides only on the call that reaches exactly 0; the count keeps falling
            // afterwards until a pinned call resets it to 3.
            if (parent.screen.hideCountdown == 0) {
                parent.screen.hideHeader();
            }
            parent.screen.player.countdownSleep();
            parent.screen.player.tick();
        } else {
            parent.screen.hideCountdown = 3;
        }
    }
}
