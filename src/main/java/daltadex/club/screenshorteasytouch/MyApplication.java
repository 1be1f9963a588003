package daltadex.club.screenshorteasytouch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import daltadex.club.screenshorteasytouch.activity.CLUB_SplashScreenActivity;

/**
 * The application. It keeps the app-open ad that the splash loads and shows before Start_App.
 * needToShow is cleared once the splash has moved on.
 */
public class MyApplication extends Application {
    public static boolean needToShow = true;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /** Told when the app-open ad is closed, or at once when there is none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Loads one app-open ad with the id CLUB_SplashScreenActivity.appopen. A failed load sets
     * isFaildLoadingAd, which the splash reads and clears.
     */
    public class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        public boolean isFaildLoadingAd = false;

        public void loadAd(Context context) {
            AppOpenAd.load(context, CLUB_SplashScreenActivity.appopen, new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isFaildLoadingAd = true;
                        }
                    });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        /** Shows the loaded ad once; the listener runs when it is closed or could not show. */
        public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }
            });
            appOpenAd.show(activity);
        }
    }
}
