// Stand-in for the AdMob SDK, which no registry here serves: an ad service is not rebuilt.
package com.google.android.gms.ads;

/** Stand-in: a request for an ad, which asks for nothing more. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
