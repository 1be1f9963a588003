// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// a full-screen interstitial. No ad ever loads, so it is never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** The unit says what to request; with no ad service nothing is requested. */
    public void setAdUnitId(String adUnitId) {
    }

    /** With no ad service the load fails as without fill, so the ad never becomes loaded. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** The listener hears of a shown ad; none is ever shown here. */
    public void setAdListener(AdListener adListener) {
    }

    /** Shows the loaded ad; there never is one here, so nothing is shown. */
    public void show() {
    }
}
