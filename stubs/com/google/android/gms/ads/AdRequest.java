/* Stand-in for Google Mobile Ads' AdRequest, which no registry serves: an empty request. */
package com.google.android.gms.ads;

public class AdRequest {
    /** No ad network is reachable here, so every load ends with this error. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
