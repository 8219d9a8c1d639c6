/*
 * Caches the four child views of one playlist row so a reused row needs no further view lookups.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class PlaylistViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settingsButton;
}
