/*
 * Click handler bound to a row's settings button. It forwards that row's track to the adapter's
 * action listener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

class TrackActionClickListener implements View.OnClickListener {
    final TrackListAdapter adapter;
    final Track track;

    TrackActionClickListener(TrackListAdapter adapter, Track track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // When no listener has been set, the click does nothing.
        if (this.adapter.listener != null) {
            this.adapter.listener.onTrackAction(this.track);
        }
    }
}
