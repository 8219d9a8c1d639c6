/*
 * Shows a banner and an interstitial ad inside an AndroidGame activity. The banner view is looked
 * up by resource id when bannerId is not empty. Its listener records loads in bannerLoaded. The
 * interstitial is always created; its listener updates interstitialLoaded and passes closes to
 * callback. Banner show and hide run as small tasks posted to the UI thread.
 */
package com.Zenletor.Music3DPro.Game.ads;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.JokerN.BestMusicPlayer3D.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

    public class AdManager {
        private AndroidGame game;
        private InterstitialAd interstitial;
        AdView adView = null;
        public AdCallback callback = null;
        boolean interstitialLoaded = false;
        boolean bannerLoaded = false;

        public AdManager(AndroidGame androidGame, String bannerId, String interstitialId) {
            game = androidGame;
            // With an empty bannerId, adView stays null, and each banner method and task here
            // checks for that before using it.
            if (!bannerId.equalsIgnoreCase("")) {
                adView = (AdView) game.findViewById(R.id.adView);
                adView.setAdListener(new BannerListener(this));
            }
            interstitial = new InterstitialAd(game);
            interstitial.setAdUnitId(interstitialId);
            interstitial.setAdListener(new InterstitialListener(this));
        }

        public void hideBanner() {
            final HideBannerTask hideTask = new HideBannerTask(this);
            game.runOnUiThread(hideTask);
        }

        public void refreshBanner() {
            // After a purchase this hides the banner; otherwise the task requests a fresh ad and
            // makes the banner visible.
            if(Player.getInstance().isPurchased())hideBanner();
            else{
                ShowBannerTask showTask = new ShowBannerTask(this);
                game.runOnUiThread(showTask);}
        }
        /**
         * Unlike show and hide, pause and resume run directly on the calling thread.
         */
        public void pauseBanner() {
            if(adView!=null) adView.pause();
        }
        public void resumeBanner() {
            if(adView!=null) adView.resume();
        }
    }
