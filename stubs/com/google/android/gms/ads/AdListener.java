/* Stand-in for Google Mobile Ads' AdListener, which no registry serves: every event does nothing until a
 * subclass overrides it. */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
