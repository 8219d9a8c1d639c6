package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Sets the owner's interstitialLoaded before calling AdListener.onAdLoaded(); the close is forwarded
 * to the owner's callback.
 */
class ViewInterstitialListener extends AdListener{
    final ViewAdManager owner;
    ViewInterstitialListener(ViewAdManager owner) {
        this.owner = owner;
    }
    @Override
    public void onAdLoaded() {
        owner.interstitialLoaded = true;
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i1) {

        super.onAdFailedToLoad(i1);
    }
    @Override
    public void onAdClosed() {
        // Ignored when no callback is set.
        if(owner.callback != null){ owner.callback.onClosed();}
    }
}
