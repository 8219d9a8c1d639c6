/*
 * Runnable that ViewAdManager.hideBanner posts to the UI thread; INVISIBLE hides the banner but
 * keeps its layout space, and a null view is skipped.
 */
package com.Zenletor.Music3DPro.Game.ads;

import android.view.View;

    class HideViewBannerTask implements Runnable {
        final ViewAdManager owner;
        HideViewBannerTask(ViewAdManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(owner.adView != null) { owner.adView.setVisibility(View.INVISIBLE);}

        }
    }
