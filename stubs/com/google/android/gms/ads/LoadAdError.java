// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// the error of a failed ad load. With no ad service every load fails with
// AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
