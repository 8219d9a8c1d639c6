/*
 * Player action for a swipe to the right: it advances the playlist queue and sets the returned
 * track, leaving the song unchanged when next() returns null.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class SwipeNextAction implements PlayerAction {
    final SwipeTouchListener parent;

    SwipeNextAction(SwipeTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer player) {
        Track nextTrack = parent.screen.player.playlistProvider.queue.next();

        if (nextTrack != null)
            player.setSong(nextTrack);
    }
}
