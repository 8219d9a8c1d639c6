/*
 * Runnable that ViewAdManager.refreshBanner posts to the UI thread: it requests a new banner ad
 * with a default request, then shows the view; a null view skips both steps.
 */
package com.Zenletor.Music3DPro.Game.ads;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

    class ShowViewBannerTask implements Runnable {
        final ViewAdManager owner;
        ShowViewBannerTask(ViewAdManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(owner.adView != null) { owner.adView.loadAd(new AdRequest.Builder().build());
                owner.adView.setVisibility(View.VISIBLE);}

        }
    }
