package daltadex.club.screenshorteasytouch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import daltadex.club.screenshorteasytouch.activity.CLUB_ExitScreenActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_CameraPermissionActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_StoragePermissionActivity;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityStartAppBinding;
import daltadex.club.screenshorteasytouch.databinding.PolicyBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

/**
 * Start screen. Start goes through the permission screens (storage first, which comes back here),
 * rate opens the store page, share sends the store link, policy shows the privacy policy and back
 * opens the exit screen. The native ad views stay hidden: no ads are shown.
 */
public class Start_App extends AppCompatActivity {
    private static final String POLICY_HTML = "<html><body><h2>Privacy Policy</h2>"
            + "<p>This app takes screenshots and screen recordings only when you ask it to, and saves"
            + " them on this device in Pictures/Screenshots and Pictures/Screen Recordings.</p>"
            + "<p>Camera, microphone and storage are used only for those captures. No file or"
            + " personal data leaves the device unless you share it yourself.</p></body></html>";

    private ClubActivityStartAppBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityStartAppBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());

        CLUB_HelperResizer.getHeightAndWidth(this);
        CLUB_HelperResizer.setHeightByWidth(this, screen.logoImg, 400);
        CLUB_HelperResizer.setSize(screen.textAc, 740, 110, true);
        CLUB_HelperResizer.setSize(screen.startBtn, 684, 148, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.rateBtn, 200);
        CLUB_HelperResizer.setHeightByWidth(this, screen.shareBtn, 200);
        CLUB_HelperResizer.setHeightByWidth(this, screen.policyBtn, 200);

        screen.startBtn.setOnClickListener(view -> {
            if (!CLUB_Utils.isStoragePermission(this)) {
                startActivity(new Intent(this, CLUB_StoragePermissionActivity.class));
            } else {
                startActivity(new Intent(this, CLUB_CameraPermissionActivity.class));
            }
        });
        screen.rateBtn.setOnClickListener(view -> {
            // As on the exit screen: the store app, else the store's web page.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        screen.shareBtn.setOnClickListener(view -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        });
        screen.policyBtn.setOnClickListener(view -> showPolicy());
    }

    /** The policy layout in a full-screen dialog; back closes it. */
    private void showPolicy() {
        PolicyBinding policy = PolicyBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(policy.getRoot());
        policy.web.loadData(POLICY_HTML, "text/html", "UTF-8");
        dialog.show();
    }

    /**
     * Back opens the exit screen and finishes this one; the exit screen's back opens a new
     * Start_App.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Start_App.this, CLUB_ExitScreenActivity.class));
        finish();
    }
}
