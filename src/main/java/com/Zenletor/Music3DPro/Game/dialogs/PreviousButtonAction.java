/*
 * Player action for the previous button: it steps the playlist queue back one track and sets that
 * track as the song.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class PreviousButtonAction implements PlayerAction {
    final PreviousButtonListener parent;

    PreviousButtonAction(PreviousButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform(MusicPlayer player) {
        Track previousTrack = parent.screen.player.playlistProvider.queue
                .previous();

        // When previous() returns null, no song is set and the current one keeps playing.
        if (previousTrack != null)
            player.setSong(previousTrack);
    }
}
