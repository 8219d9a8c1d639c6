package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Sets the owner's bannerLoaded flag on a(), then passes a() on to AdListener.
 */
class BannerListener extends AdListener{
    final AdManager owner;
    BannerListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        if(!owner.bannerLoaded) {
            owner.bannerLoaded = true;
        }
        super.a();
    }
}
