/*
 * Caches a folder row's views; FolderListAdapter stores it as the row's tag and reads it back when
 * the row is reused.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settingsButton;
}
