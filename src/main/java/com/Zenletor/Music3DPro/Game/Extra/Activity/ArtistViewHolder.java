/*
 * Caches an artist row's views; ArtistListAdapter keeps it in the row tag.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class ArtistViewHolder {		// ViewHolder
	public TextView title,subtitle;
	public ImageView image;
}
