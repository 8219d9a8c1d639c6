/*
 * Callback the playlist adapter uses to report which playlist's settings icon was tapped.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

public interface PlaylistSelectListener {
    public abstract void onPlaylistSelected(ArtistEntry artistentry);
}
