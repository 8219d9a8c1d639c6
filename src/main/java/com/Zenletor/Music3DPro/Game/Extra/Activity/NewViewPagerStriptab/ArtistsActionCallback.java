/*
 * Called by ArtistsListAdapter when the settings icon on an artist row is tapped.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

public interface ArtistsActionCallback {
    void onArtistAction(com.Zenletor.Music3DPro.Game.Extra.media.Artist artist);
}
