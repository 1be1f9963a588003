// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// told when a full-screen ad is closed or cannot be shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
