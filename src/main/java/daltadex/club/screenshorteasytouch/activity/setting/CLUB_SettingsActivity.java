/*
 * Hosts the settings screens in a ViewPager2, with the screenshot settings fragment at position 0
 * and the screen record settings fragment at position 1. Two image tabs switch pages, and Glide
 * swaps their pressed and normal images whenever a page is selected. An adaptive banner ad is
 * sized to the screen width. The window is made fullscreen with no title before the content view
 * is set, and a boolean extra named fromFab opens the record page directly.
 */
package daltadex.club.screenshorteasytouch.activity.setting;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.CLUB_SplashScreenActivity;
import daltadex.club.screenshorteasytouch.adapter.CLUB_MyFragmentsPagerAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubActivitySettingsBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_SettingsActivity extends AppCompatActivity {

    private ClubActivitySettingsBinding screen;
    /**
     * List order defines the page positions (0 screenshot, 1 record), which the tab clicks and
     * onPageSelected rely on.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CLUB_MyFragmentsPagerAdapter adapter;
    private FrameLayout adContainerView;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivitySettingsBinding.inflate(getLayoutInflater());
        // requestWindowFeature must be called before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);

        // The initialization result is ignored; the banner request below is issued without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Gather the ad container view .The BANNER ad will display in this container
        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and put it into your FrameLayout container.
        adView = new AdView(this);
        // The ad unit id is read from a static field on CLUB_SplashScreenActivity.
        adView.setAdUnitId(CLUB_SplashScreenActivity.admob_banner_setting_id);
        adContainerView.addView(adView);

        loadBanner();
        fragments.add(new CLUB_ScreenshotSettingFragment());
        fragments.add(new CLUB_ScreenRecordSettingFragment());
        adapter = new CLUB_MyFragmentsPagerAdapter(this, fragments);
        screen.vp.setAdapter(adapter);
        screen.ivBack.setOnClickListener((view) -> {
            onBackPressed();
        });
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            boolean fromFab = false;
            if (bundle != null) {
                fromFab = bundle.getBoolean("fromFab", false);
                if (fromFab) {
                    // The page is changed before the page-change callback is registered below, so
                    // that callback does not run for this change, and the tab images are set here
                    // instead.
                    screen.vp.setCurrentItem(1);
                    Glide.with(this).load(R.drawable.recorder_press_button).into(screen.tabRecord);
                    Glide.with(this).load(R.drawable.screenshot_button).into(screen.tabScreenshot);
                }
            }
        }


        // Only positions 0 and 1 exist; each selection shows the pressed image on the active tab
        // and the normal image on the other.
        screen.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    Glide.with(CLUB_SettingsActivity.this).load(R.drawable.screenshot_press_button).into(screen.tabScreenshot);
                    Glide.with(CLUB_SettingsActivity.this).load(R.drawable.recorder_button).into(screen.tabRecord);
                } else if (position == 1) {
                    Glide.with(CLUB_SettingsActivity.this).load(R.drawable.recorder_press_button).into(screen.tabRecord);
                    Glide.with(CLUB_SettingsActivity.this).load(R.drawable.screenshot_button).into(screen.tabScreenshot);
                }
            }
        });

        screen.tabRecord.setOnClickListener((view) -> {
            screen.vp.setCurrentItem(1);
        });
        screen.tabScreenshot.setOnClickListener((view) -> {
            screen.vp.setCurrentItem(0);
        });

        CLUB_HelperResizer.setSize(screen.tl, 864, 164, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.iconInvisible, 70);
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivBack, 70);
        CLUB_HelperResizer.setSize(screen.tabRecord, 382, 114, true);
        CLUB_HelperResizer.setSize(screen.tabScreenshot, 382, 114, true);

    }

    private void loadBanner() {
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(ConsentSDK.getAdRequest(this));

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp is the pixel width divided by density, truncated: 1080 px at density 3.0
        // gives 360 dp, which is passed for the anchored adaptive banner in the current
        // orientation.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly, and the in-screen back icon routes here as well.
        finish();
    }
}
