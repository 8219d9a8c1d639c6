/*
 * Player action the dispatcher runs for the next button: it advances the playlist queue and sets
 * the returned track as the song.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class NextButtonAction implements PlayerAction {
    final NextButtonListener parent;

    NextButtonAction(NextButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer player) {
        Track nextTrack = parent.screen.player.playlistProvider.queue.next();

        // A null from next() changes nothing, and the current song keeps playing.
        if (nextTrack != null)
            player.setSong(nextTrack);
    }
}
