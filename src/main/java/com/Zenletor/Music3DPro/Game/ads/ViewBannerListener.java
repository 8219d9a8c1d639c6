package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Flags the owner's banner as loaded when it loads, then passes the call on to AdListener.
 */
class ViewBannerListener extends AdListener{
    final ViewAdManager owner;
    ViewBannerListener(ViewAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        if(!owner.bannerLoaded) {
            owner.bannerLoaded = true;
        }
        super.onAdLoaded();
    }
}
