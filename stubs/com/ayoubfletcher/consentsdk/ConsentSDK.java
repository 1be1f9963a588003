// Stand-in for ConsentSDK (com.ayoubfletcher:consentsdk), which is not served here: with no
// consent service the user counts as outside the EEA, so consent is not required and ad requests
// are the plain ones.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    private final Context context;

    private ConsentSDK(Context context) {
        this.context = context;
    }

    /** Told when the consent check has ended. */
    public abstract static class ConsentCallback {
        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        /** The consent form of the last check; the caller dismisses it in onResult. */
        public static Dialog dialog;

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The tag of the SDK's log lines; this stand-in logs nothing. */
        public Builder addCustomLogTag(String customLogTag) {
            return this;
        }

        /** The AdMob publisher whose consent is asked; there is no consent service to ask. */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context);
        }
    }

    /** Answers as for a user outside the EEA: no form is shown to them and none is needed. */
    public void checkConsent(ConsentCallback callback) {
        Builder.dialog = new Dialog(context);
        callback.onResult(false);
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    /** The request for an ad, with the user's consent applied; none is needed here. */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
