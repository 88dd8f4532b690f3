// Stand-in for the AdMob SDK, which no registry here serves: an ad service is not rebuilt.
package com.google.android.gms.ads;

/** Stand-in: the banner size that the screens ask for. */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
