// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// the container of a native ad's views in the start and home layouts. No ad loads, so it is a
// plain FrameLayout that holds the layout's own views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
