// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// the listener of a banner or interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
