/*
 * Callback through which an adapter row reports a click on a track's settings button.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

public interface TrackActionListener {
    void onTrackAction(Track track);
}
