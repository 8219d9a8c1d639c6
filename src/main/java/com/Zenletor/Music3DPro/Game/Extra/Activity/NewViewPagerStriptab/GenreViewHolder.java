/*
 * Caches the four child views of one genre row so getView can skip looking them up again when the
 * row is reused.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class GenreViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settingsButton;
}
