/*
 * Runnable that ViewAdManager.loadInterstitial posts to the UI thread; it asks the owner's
 * interstitial for a new ad with a default AdRequest.
 */
package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdRequest;

    class LoadInterstitialTask implements Runnable {
        final ViewAdManager owner;
        LoadInterstitialTask(ViewAdManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.interstitial.loadAd(new AdRequest.Builder().build());
        }
    }
