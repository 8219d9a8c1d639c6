/* Stand-in for Google Mobile Ads' AdListener, which no registry serves. The members keep the obfuscated
 * names that the app calls: a() = ad loaded, b() = ad closed. */
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
