// Stand-in for the AdMob SDK, which no registry here serves: an ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: there is no ad service to start, so initializing does nothing. */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
