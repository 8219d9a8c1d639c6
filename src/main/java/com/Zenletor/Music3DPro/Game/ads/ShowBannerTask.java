/*
 * Runnable that AdManager.refreshBanner posts to the UI thread: it requests a fresh banner ad with
 * a default request and makes the view visible, or does nothing without a view.
 */
package com.Zenletor.Music3DPro.Game.ads;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class ShowBannerTask implements Runnable {
        final AdManager owner;
        ShowBannerTask(AdManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(owner.adView != null) { owner.adView.loadAd(new AdRequest.Builder().build());
            owner.adView.setVisibility(View.VISIBLE);}

        }
    }
