/*
 * Close-button handler that finishes the activity and then shows an interstitial ad when one is
 * ready and loaded.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

class DemoCloseClickListener implements View.OnClickListener {

    final DemoActivity activity;

    DemoCloseClickListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // All three checks must pass; a null adManager skips the ad.
        if (activity.adReady && activity.adManager != null && activity.adManager.isInterstitialLoaded())
            activity.adManager.showInterstitial( null );
    }
}
