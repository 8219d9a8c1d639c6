/*
 * Player action that sets the play/pause icon from the player's state and binds the button's
 * clicks to that player.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction;
import com.JokerN.BestMusicPlayer3D.R;

class PlayPauseIconListener implements PlayerAction {

    final DemoActivity activity;
    final ImageView button;

    PlayPauseIconListener(DemoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void perform(MusicPlayer player) {
        if (player.isPlaying())
            button.setImageResource(R.drawable.new_button_pause);
        else
            button.setImageResource(R.drawable.new_button_play);
        // This replaces any earlier click listener on the button, so each run binds it to the
        // player passed in.
        button.setOnClickListener(new PlayPauseClickListener(this, player));
    }
}
