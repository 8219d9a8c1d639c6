/*
 * Holds the image, duration, subtitle, title and settings button of one track row for reuse by the
 * adapter.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class TrackViewHolder {
    public ImageView image;
    public TextView duration;
    public TextView subtitle;
    public TextView title;
    public ImageView settingsButton;

    TrackViewHolder() {
    }
}
