/*
 * Holds the image, title, subtitle and settings button of one song row, so a recycled row can
 * reuse them.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class SongItemViewHolder {
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public ImageView settingsButton;

    SongItemViewHolder() {
    }
}
