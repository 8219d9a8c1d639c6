package com.Zenletor.Music3DPro.Game.ads;

    /**
     * UI-thread task; when the interstitial has not loaded the run does nothing.
     */
    class ShowInterstitialTask implements Runnable {
        final ViewAdManager owner;
        ShowInterstitialTask(ViewAdManager owner) {
            this.owner = owner;
        }
        @Override
        public void run() {
            if (owner.interstitial.isLoaded())owner.interstitial.show();
        }
    }
