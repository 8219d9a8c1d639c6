/*
 * Shows or hides the album-art background image as the user pages through the activity's
 * ViewPager, and ignores scroll callbacks.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.JokerN.BestMusicPlayer3D.R;

class AlbumArtPageListener implements ViewPager.OnPageChangeListener {

    final DemoActivity activity;

    AlbumArtPageListener(DemoActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 hides the background with INVISIBLE, which keeps its layout space. Selecting any
        // other page, such as page 2, makes it VISIBLE again.
        if (i == 0)
            ( (ImageView)activity.findViewById(R.id.viewpager_album_art_bg) )
                    .setVisibility(View.INVISIBLE);
        else
            ( (ImageView)activity.findViewById(R.id.viewpager_album_art_bg) )
                    .setVisibility(View.VISIBLE);
    }
}
