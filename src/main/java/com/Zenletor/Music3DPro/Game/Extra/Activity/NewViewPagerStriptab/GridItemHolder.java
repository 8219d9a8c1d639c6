/*
 * Holds one grid cell's title, subtitle, art and settings views, so they need no repeated lookups.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView artView;
    public ImageView settingsButton;

}
