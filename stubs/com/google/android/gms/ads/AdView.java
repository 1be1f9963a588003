// Stand-in for Google Mobile Ads (play-services-ads), which is not served here:
// a banner view. No ad ever loads, so it is an empty FrameLayout.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The unit and size say what to request; with no ad service nothing is requested. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** With no ad service the load fails as without fill; no listener is set, the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
