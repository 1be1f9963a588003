// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// there is no ad service, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The ad request succeeded, but no ad was returned for lack of inventory. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
