/*
 * Holds the title, subtitle and image views of one list row.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
class ListItemViewHolder {
	public TextView title,subtitle;
	public ImageView image;
}
