/* Stand-in for Google Mobile Ads' native express view, which no registry serves: a blank strip that
 * never loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, so nothing loads and no failure is ever reported.
     */
    public void loadAd(AdRequest request) {
    }
}
