/*
 * Asks for audio recording permission and then opens the home screen. If the permission is already
 * held, onCreate moves on at once. Otherwise Allow makes the request through CLUB_Utils, and the
 * "No" text skips ahead without it. onRequestPermissionsResult moves on when the permission is now
 * held, and shows a toast when it is not. nextActivity finishes this screen, so Back from home
 * does not return here.
 */
package daltadex.club.screenshorteasytouch.activity.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import daltadex.club.screenshorteasytouch.activity.home.CLUB_HomeActivity;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityAudioPermissionBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_AudioPermissionActivity extends AppCompatActivity {
    private ClubActivityAudioPermissionBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityAudioPermissionBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        // nextActivity starts home and finishes this activity, but onCreate still runs to the end,
        // so the sizes and listeners below are set on a finishing activity.
        if (CLUB_Utils.isAudioPermission(this)) {
            nextActivity();
        }
        CLUB_HelperResizer.setSize(screen.btnAllow, 684, 148, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.logo, 366);
        screen.btnAllow.setOnClickListener(view -> CLUB_Utils.requestAudioPermission(CLUB_AudioPermissionActivity.this));
        // Declining goes straight to home without the permission.
        screen.tvNo.setOnClickListener(view -> nextActivity());
    }

    private void nextActivity() {
        Intent i = new Intent(CLUB_AudioPermissionActivity.this, CLUB_HomeActivity.class);
        startActivity(i);
        // Finishing removes this prompt from the back stack.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any request but REQUEST_ID_AUDIO are ignored.
        if (requestCode == CLUB_Utils.REQUEST_ID_AUDIO) {
            // The outcome is read from isAudioPermission, not from grantResults.
            if (CLUB_Utils.isAudioPermission(CLUB_AudioPermissionActivity.this)) {
                nextActivity();
            } else {
                Toast.makeText(CLUB_AudioPermissionActivity.this, "Record Audio Permission Denied.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
