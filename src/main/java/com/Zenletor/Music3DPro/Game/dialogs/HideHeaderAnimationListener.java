/*
 * An animation listener that acts only when the animation ends, hiding the player screen's header.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the header once its fade-out animation has ended.
 */
class HideHeaderAnimationListener implements Animation.AnimationListener {
    final PlayerScreen screen;

    HideHeaderAnimationListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the header's space, so the views below it do not shift.
        screen.headerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
