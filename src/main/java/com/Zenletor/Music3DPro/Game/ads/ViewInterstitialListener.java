package com.Zenletor.Music3DPro.Game.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Sets the owner's interstitialLoaded before calling AdListener.a(); b() is forwarded to the
 * owner's callback.
 */
class ViewInterstitialListener extends AdListener{
    final ViewAdManager owner;
    ViewInterstitialListener(ViewAdManager owner) {
        this.owner = owner;
    }
    @Override
    public void a() {
        owner.interstitialLoaded = true;
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i1) {

        super.onAdFailedToLoad(i1);
    }
    @Override
    public void b() {
        // Ignored when no callback is set.
        if(owner.callback != null){ owner.callback.onClosed();}
    }
}
