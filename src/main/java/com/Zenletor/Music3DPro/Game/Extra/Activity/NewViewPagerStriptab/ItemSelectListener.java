/*
 * Callback that reports an Album the user has picked.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;

public interface ItemSelectListener {
    public abstract void onItemSelected(Album album);
}
