package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Sets the owner's bannerLoaded flag when the banner loads, then passes the call on to AdListener.
 */
class BannerListener extends AdListener{
    final AdManager owner;
    BannerListener(AdManager owner) {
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
