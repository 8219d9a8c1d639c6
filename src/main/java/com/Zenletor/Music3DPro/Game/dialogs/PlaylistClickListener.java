/*
 * Opens the song sub-list screen for the current queue. It first rebuilds the queue's history from
 * the active list. It then launches SongsSubList with extras naming the source screen, the list
 * title and the player's art title, using request code 0.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;

class PlaylistClickListener implements View.OnClickListener {

    final PlayerScreen owner;
    PlaylistClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //set play list
        owner.player.playlistProvider.queue.history
                .clear();
        // Clearing first makes the history an exact copy of the active list rather than adding to
        // the old entries.
        owner.player.playlistProvider.queue.history
                .addAll(owner.player.playlistProvider.queue
                        .getActiveList());
        Intent i2 = new Intent(owner.game,
                SongsSubList.class);
        i2.putExtra("From", "GameScreen");
        i2.putExtra("SUB_LIST_TITLE",
                "Now Playling...");
        i2.putExtra("SUB_LIST_ART_TITLE_TITLE",
                owner.player.artTitle);
        owner.game
                .startActivityForResult(i2, 0);

    }
}
