/*
 * Runnable that AdManager.hideBanner posts to the UI thread; it makes the banner invisible, or
 * does nothing without a banner view.
 */
package com.Zenletor.Music3DPro.Game.ads;

import android.view.View;

    class HideBannerTask implements Runnable {
        final AdManager owner;
        HideBannerTask(AdManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(owner.adView != null) { owner.adView.setVisibility(View.INVISIBLE);}

        }
    }
