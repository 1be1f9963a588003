// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// the status MobileAds.initialize reports; with no ad adapters it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
