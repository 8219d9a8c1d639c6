/*
 * Play/pause click handler that toggles playback on the player, then sets the button's icon from
 * the resulting state.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.JokerN.BestMusicPlayer3D.R;

class PlayPauseClickListener implements View.OnClickListener {

    final PlayPauseIconListener parent;
    final MusicPlayer item;

    PlayPauseClickListener(PlayPauseIconListener parent, MusicPlayer item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.item.togglePlayback();
        // The state is read after the toggle, so the icon shows pause while playing and play while
        // stopped.
        if (this.item.isPlaying())
            parent.button.setImageResource(R.drawable.new_button_pause);
        else
            parent.button.setImageResource(R.drawable.new_button_play);
    }
}
