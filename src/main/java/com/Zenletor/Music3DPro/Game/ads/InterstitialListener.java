package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Mirrors the interstitial's load state into the owner and forwards the close to the owner's callback.
 */
class InterstitialListener extends AdListener{
    final AdManager owner;
    InterstitialListener(AdManager owner) {
        this.owner = owner;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.interstitialLoaded = true;
    }
    @Override
    public void onAdFailedToLoad(int i1) {
        super.onAdFailedToLoad(i1);
        owner.interstitialLoaded = false;
    }
    @Override
    public void onAdClosed() {
        // When no callback is set, the close has no effect.
        if(owner.callback != null){ owner.callback.onClosed();}
    }
}
