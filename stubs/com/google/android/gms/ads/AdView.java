/* Stand-in for Google Mobile Ads' banner view, which no registry serves. It is a plain blank strip:
 * no ad network is reachable here, so every load fails and the listener is told so. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Fails at once, inside this call, where the real view reports its result later.
        if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
    }

    public void resume() {
    }

    public void pause() {
    }
}
