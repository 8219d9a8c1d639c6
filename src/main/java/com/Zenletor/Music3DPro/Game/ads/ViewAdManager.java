/*
 * Controls ads for any Activity whose banner view is passed in by the caller. The constructor can
 * start the first banner load right away. It always builds the interstitial with a listener that
 * sets interstitialLoaded and passes closes to callback. Each public action is posted to the UI
 * thread as a small task. Player's purchase status decides whether the banner is shown or hidden
 * and whether interstitial loads and shows are posted.
 */
package com.Zenletor.Music3DPro.Game.ads;

import android.app.Activity;
import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

    public class ViewAdManager {
        private Activity activity;
        com.google.android.gms.ads.InterstitialAd interstitial;
        AdView adView = null;
        public AdCallback callback = null;
        boolean bannerLoaded = false;
        boolean interstitialLoaded = false;

        public ViewAdManager(final Activity androidGame, View bannerView, String bannerId, String interstitialId) {
            activity = androidGame;
            adView = (AdView) bannerView;
            // If bannerView is non-null but bannerId is empty, adView stays set without a
            // listener, so refreshBanner can still load and show it.
            if (adView != null && !bannerId.equalsIgnoreCase("")) {

                adView.loadAd(new AdRequest.Builder().build());

                adView.setAdListener(new ViewBannerListener(this));


            }
            interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(interstitialId);
            interstitial.setAdListener(new ViewInterstitialListener(this));
        }

        public void hideBanner() {
            final HideViewBannerTask hideTask = new HideViewBannerTask(this);
            activity.runOnUiThread(hideTask);
        }
        public void refreshBanner() {
            if(Player.getInstance().isPurchased())hideBanner();
            else{
                ShowViewBannerTask showTask = new ShowViewBannerTask(this);
                activity.runOnUiThread(showTask);
            }
        }
        /**
         * Returns the flag that ViewInterstitialListener sets to true when an interstitial
         * finishes loading.
         */
        public boolean isInterstitialLoaded() {return interstitialLoaded;}
        /**
         * After a purchase, no load or show task is posted, so no interstitial is requested or
         * displayed.
         */
        public void loadInterstitial(View view) {
            if(!Player.getInstance().isPurchased()) {
                LoadInterstitialTask loadTask = new LoadInterstitialTask(this);
                activity.runOnUiThread(loadTask);
            }
        }
        /**
         * The posted task shows the ad only if the interstitial reports itself loaded at run time.
         */
        public void showInterstitial(View view) {
            if(!Player.getInstance().isPurchased()) {
                ShowInterstitialTask showTask = new ShowInterstitialTask(this);
                activity.runOnUiThread(showTask);
            }
        }
    }
