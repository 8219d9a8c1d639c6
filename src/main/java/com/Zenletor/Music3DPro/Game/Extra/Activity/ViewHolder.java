/*
 * Holds a list row's icon, title and subtitle views so CategoryAdapter can reuse them.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

// Categories list item view holder.
class ViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;

    ViewHolder() {
    }
}
