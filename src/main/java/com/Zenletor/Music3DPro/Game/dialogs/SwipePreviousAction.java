/*
 * Player action for a swipe to the left: it steps the playlist queue back and plays that track; a
 * null from previous() leaves the current song playing.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SwipePreviousAction implements PlayerAction {
    final SwipeTouchListener parent;

    SwipePreviousAction(SwipeTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer player) {
        Track previousTrack = parent.screen.player.playlistProvider.queue.previous();

        if (previousTrack != null)
            player.setSong(previousTrack);
    }
}
