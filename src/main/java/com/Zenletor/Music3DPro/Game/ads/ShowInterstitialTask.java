package com.Zenletor.Music3DPro.Game.ads;

    /**
     * UI-thread task; when a() returns false the run does nothing.
     */
    class ShowInterstitialTask implements Runnable {
        final ViewAdManager owner;
        ShowInterstitialTask(ViewAdManager owner) {
            this.owner = owner;
        }
        @Override
        public void run() {
            if (owner.interstitial.a())owner.interstitial.b();
        }
    }
