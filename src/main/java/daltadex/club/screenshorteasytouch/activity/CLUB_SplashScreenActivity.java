/*
 * Shows a splash screen while it loads a set of string ids, settles ad consent, and then waits for
 * an app-open ad before opening Start_App. getOnlineIds first takes the ids from the "bdcPref"
 * preferences. When a network is up, it overwrites them from a remote text file and writes them
 * back. Every path, whether success, failure or offline, ends in next(). next() asks for consent
 * only for a first-time user inside the EEA, and goToMain then starts loading an ad and runs a
 * four-second CountDownTimer. A tick may end the wait early when the network is gone, the ad
 * failed, or an ad is ready; otherwise onFinish tries to show the ad.
 */
package daltadex.club.screenshorteasytouch.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;

import java.io.IOException;

import daltadex.club.screenshorteasytouch.MyApplication;
import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.Start_App;
import daltadex.club.screenshorteasytouch.databinding.ClubActivitySplashScreenBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CLUB_SplashScreenActivity extends AppCompatActivity {

    /**
     * Public static, so other classes can read them without this instance; each keeps "11" only
     * when neither the stored preferences nor the server supply a value.
     */
    public static String admob_banner_home_id = "11";
    public static String admob_banner_setting_id = "11";
    public static String admob_fullscreen_setting_id = "11";
    public static String admob_fullscreen_videoviewer_id = "11";
    public static String admob_fullscreen_imageviewer_id = "11";
    public static String admob_fullscreen_exit_id = "11";

    public static String appopen = "11";
    public static String bluetooth_start_native = "11";
    public static String pubid = "11";

    /**
     * Rebuilt in initConsentSDK each time next() runs, with the pubid current at that moment.
     */
    private ConsentSDK consentSDK;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;

    private ClubActivitySplashScreenBinding screen;

    /**
     * Seconds left on the splash timer as computed in onTick; reset to 0 in goToMain and onFinish.
     */
    private long secondsRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screen = ClubActivitySplashScreenBinding.inflate(getLayoutInflater());
        // Requested before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());

        CLUB_HelperResizer.getHeightAndWidth(CLUB_SplashScreenActivity.this);

        CLUB_HelperResizer.setSize(screen.ivSplashIcon, 336, 324, true);
        CLUB_HelperResizer.setSize(screen.ivTitle, 740, 110, true);
        CLUB_HelperResizer.setHeightByWidth(CLUB_SplashScreenActivity.this, screen.ivLoader, 500);

        Glide.with(this).load(R.drawable.splash_loader).into(screen.ivLoader);


        // Always leads to next(), either directly or from the HTTP callback, so the splash flow
        // continues without a server.
        getOnlineIds();
    }

    private void getOnlineIds() {
        // Stored values are read first, so an offline start or a failed request still uses the ids
        // saved by the last successful fetch.
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        admob_banner_home_id = sharedPreferences.getString("admob_banner_home_id", "11");
        admob_banner_setting_id = sharedPreferences.getString("admob_banner_setting_id", "11");
        admob_fullscreen_setting_id = sharedPreferences.getString("admob_fullscreen_setting_id", "11");
        admob_fullscreen_videoviewer_id = sharedPreferences.getString("admob_fullscreen_videoviewer_id", "11");
        admob_fullscreen_imageviewer_id = sharedPreferences.getString("admob_fullscreen_imageviewer_id", "11");
        admob_fullscreen_exit_id = sharedPreferences.getString("admob_fullscreen_exit_id", "11");
        bluetooth_start_native = sharedPreferences.getString("bluetooth_start_native", "11");

        appopen = sharedPreferences.getString("appopen", "11");
        pubid = sharedPreferences.getString("pubid", "11");
        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();
                // The address comes from the system property remote.config.url, with a fixed
                // fallback when the property is unset.
                Request request = new Request.Builder().url(System.getProperty("remote.config.url", "https://config.example/ids.txt")).build();
                // enqueue runs the request on an OkHttp worker thread and calls back there, which
                // is why each path posts next() with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network error keeps the stored ids and moves on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            // Continue with the stored ids when the server answers with an error
                            response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                            return;
                        }
                        // Get response headers
                        Headers responseHeaders = response.headers();
                        // Every response header is printed to standard output as "name: value".
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }

                        // string() reads the whole body and closes it. The text is expected as
                        // entries split by "#", each in the form "key$value".
                        String results = response.body().string();
                        results = results.trim();
                        // For example, "pubid$abc#appopen$xyz" gives two entries, setting pubid to
                        // "abc" and appopen to "xyz". Spaces around each key and value are
                        // trimmed.
                        String[] entries = results.trim().split("#");
                        for (int i = 0; i < entries.length; i++) {

                            String key = entries[i].split("\\$")[0].trim();
                            // An entry with nothing after the "$" keeps the stored value.
                            if (entries[i].split("\\$").length < 2) continue;
                            // Keys outside these cases are ignored, and when a key appears twice
                            // the later entry wins.
                            switch (key) {
                                case "admob_banner_home_id":
                                    admob_banner_home_id = entries[i].split("\\$")[1].trim();
                                    break;
                                case "admob_banner_setting_id":
                                    admob_banner_setting_id = entries[i].split("\\$")[1].trim();
                                    break;
                                case "admob_fullscreen_setting_id":
                                    admob_fullscreen_setting_id = entries[i].split("\\$")[1].trim();
                                    break;
                                case "admob_fullscreen_videoviewer_id":
                                    admob_fullscreen_videoviewer_id = entries[i].split("\\$")[1].trim();
                                    break;
                                case "admob_fullscreen_imageviewer_id":
                                    admob_fullscreen_imageviewer_id = entries[i].split("\\$")[1].trim();
                                    break;
                                case "admob_fullscreen_exit_id":
                                    admob_fullscreen_exit_id = entries[i].split("\\$")[1].trim();
                                    break;

                                case "bluetooth_start_native":
                                    bluetooth_start_native = entries[i].split("\\$")[1].trim();
                                    break;
                                case "appopen":
                                    appopen = entries[i].split("\\$")[1].trim();
                                    break;
                                case "pubid":
                                    pubid = entries[i].split("\\$")[1].trim();
                                    break;

                            }
                        }
                        // All nine ids are written back, changed or not, so the preferences match
                        // the in-memory values.
                        myEdit.putString("admob_banner_home_id", admob_banner_home_id);
                        myEdit.putString("admob_banner_setting_id", admob_banner_setting_id);
                        myEdit.putString("admob_fullscreen_setting_id", admob_fullscreen_setting_id);
                        myEdit.putString("admob_fullscreen_videoviewer_id", admob_fullscreen_videoviewer_id);
                        myEdit.putString("admob_fullscreen_imageviewer_id", admob_fullscreen_imageviewer_id);
                        myEdit.putString("admob_fullscreen_exit_id", admob_fullscreen_exit_id);

                        myEdit.putString("bluetooth_start_native", bluetooth_start_native);
                        myEdit.putString("appopen", appopen);
                        myEdit.putString("pubid", pubid);

                        // commit writes synchronously, which blocks only this worker thread, and
                        // it finishes before next() is posted.
                        myEdit.commit();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Exceptions while building or enqueuing the request, such as a malformed address,
                // skip the fetch and continue on the calling thread.
                next();
            }
        } else {
            next();
        }
    }


    /**
     * Builds the consent helper and then either runs the consent check or goes straight to
     * goToMain.
     */
    void next() {

        initConsentSDK(getApplicationContext());
        // The consent check runs only when it was never completed, a network is available, and the
        // user's location is in the EEA. In any other case it is skipped.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Marks consent as done, so isConsentDone returns true on later launches and
                    // this check is skipped.
                    setPref();
                    // Closes the dialog that the consent library keeps in a static field before
                    // moving on.
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {

            goToMain();
        }

    }

    /**
     * Starts loading an app-open ad unless one is already loaded, then gives the splash four
     * seconds through createTimer.
     */
    public void goToMain() {
        secondsRemaining = 0;

        // Create a timer so the SplashActivity will be displayed for a fixed amount of time.
        if(!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()){
            ((MyApplication) getApplication()).appOpenAdManager.loadAd(CLUB_SplashScreenActivity.this);
        }
        createTimer(4);
    }


    /**
     * Looks only at the active network; null means there is no connection at all.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * pubid must hold its final value before this runs, which is why next() is reached only after
     * getOnlineIds has filled it.
     */
    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPublisherId(pubid)
                .build();


    }

    void setPref() {
        // "consentpreff" is a separate file from "bdcPref" and holds only the isDone flag.
        SharedPreferences sharedPref = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDone", false);
    }

    /**
     * Counts down in one-second ticks. Each tick checks whether the splash can end early, and
     * cancel() stops further ticks and onFinish.
     */
    private void createTimer(long seconds) {
        final CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // For example, with 2500 ms left the value is 2 + 1 = 3. Since the timer
                        // runs four seconds, the value stays at most 5, so the "<7" checks always
                        // pass.
                        secondsRemaining = (millisUntilFinished / 1000) + 1;

                        // Without a network no ad can load, so the splash opens Start_App at once.
                        if (secondsRemaining<7&&!isNetworkAvailable()) {
                            MyApplication.needToShow = false;
                            Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                            startActivity(intent);
                            cancel();
                        } else if (secondsRemaining<7&&((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                            MyApplication.needToShow = false;
                            ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd =false;
                            Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                            startActivity(intent);
                            cancel();
                                
                        } else {
                            // A loaded ad is shown now, and Start_App opens from the completion
                            // listener rather than right away.
                            if ( secondsRemaining<7&&((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                                Application application = getApplication();
                                if (!(application instanceof MyApplication)) {
                                    MyApplication.needToShow = false;
                                    Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                                    startActivity(intent);
                                    cancel();

                                } else {

                                    ((MyApplication) application)
                                            .showAdIfAvailable(
                                                    CLUB_SplashScreenActivity.this,
                                                    new MyApplication.OnShowAdCompleteListener() {
                                                        @Override
                                                        public void onShowAdComplete() {
                                                            MyApplication.needToShow = false;
                                                            Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                    // Cancelling right after asking for the ad keeps onFinish from
                                    // trying to show it a second time.
                                    cancel();
                                }
                            }
                           
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached when four seconds pass without an early exit. Start_App opens
                        // here only from the listener passed to showAdIfAvailable.
                        secondsRemaining = 0;
                        Application application = getApplication();
                        // If the application is not MyApplication, Start_App opens directly with
                        // no ad.
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                            startActivity(intent);
                        } else {

                            ((MyApplication) application)
                                    .showAdIfAvailable(
                                            CLUB_SplashScreenActivity.this,
                                            new MyApplication.OnShowAdCompleteListener() {
                                                @Override
                                                public void onShowAdComplete() {
                                                    MyApplication.needToShow = false;
                                                    Intent intent = new Intent(CLUB_SplashScreenActivity.this, Start_App.class);
                                                    startActivity(intent);
                                                }
                                            });

                        }
                    }
                };
        countDownTimer.start();
    }
}
