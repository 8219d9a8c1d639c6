/*
 * Runnable that shows a short toast with the given message, using the Player's application
 * context; it must run on a thread that has a Looper.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.widget.Toast;

class ShowToastRunnable  implements Runnable {
    final Player player;
    final String message;
    ShowToastRunnable(Player player, String message){
        this.player = player;
        this.message = message;
    }
    @Override
    public void run() {
        Toast.makeText(player.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
