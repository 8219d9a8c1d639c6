/*
 * Callback the genre adapter uses to report which genre's settings icon was tapped.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

public interface GenreSelectListener {
    public abstract void onGenreSelected(AlbumEntry albumentry);
}
