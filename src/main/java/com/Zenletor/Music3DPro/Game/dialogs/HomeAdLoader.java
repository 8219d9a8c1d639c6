/*
 * Shows the fetched home ad by wrapping the ad task's bitmap in a drawable and placing it in the
 * home ad image view. It also makes the image open the ad link on click and gives it a blinking
 * animation. Since it touches views, it has to run on the UI thread.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.JokerN.BestMusicPlayer3D.R;

class HomeAdLoader implements Runnable {

    final GameUiTask owner;

    HomeAdLoader(GameUiTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BitmapDrawable drawable  =   new BitmapDrawable(owner.game.getResources(), owner.screen.adFetchTask.getBitmap());
        ImageView imageView = (ImageView) owner.game.findViewById(R.id.home_ad);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(new HomeAdClickListener(this));
        imageView.setAnimation(AnimationUtils.loadAnimation(owner.game,R.anim.blink));
    }

}
