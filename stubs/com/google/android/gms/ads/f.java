/* Stand-in for Google Mobile Ads' AdRequest.Builder under its obfuscated name f: a() builds the request. */
package com.google.android.gms.ads;

public class f {
    public AdRequest a() {
        return new AdRequest.Builder().build();
    }
}
