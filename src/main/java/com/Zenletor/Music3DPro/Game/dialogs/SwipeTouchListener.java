/*
 * Touch listener that shows the header on every event and turns horizontal swipes of more than 200
 * pixels into track changes through the player's dispatcher.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final PlayerScreen screen;

    SwipeTouchListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        screen.showHeader();

        if (event.getAction() == MotionEvent.ACTION_DOWN)
            screen.touchX = event.getX();
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // touchY receives the up event's x, so the difference is horizontal travel: down at
            // 500 and up at 250 gives -250, below -200, so the previous track.
            screen.touchY = event.getX();

            if (screen.touchY - screen.touchX < -200) {
                screen.player.actionDispatcher.perform(new SwipePreviousAction(this));
            } else if (screen.touchY - screen.touchX > 200) {
                screen.player.actionDispatcher.perform(new SwipeNextAction(this));
            }
        }
        return true;
    }
}
