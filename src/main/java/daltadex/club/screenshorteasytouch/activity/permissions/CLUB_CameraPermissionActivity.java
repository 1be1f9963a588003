/*
 * Asks for camera permission and then opens the audio permission screen, which is the next step of
 * the chain. If the camera permission is already held, onCreate moves on at once. Otherwise Allow
 * requests it through CLUB_Utils, and "No" skips ahead. onRequestPermissionsResult moves on when
 * the permission is held, and shows a toast when it is not. nextActivity finishes this screen, so
 * Back from the audio screen does not return here.
 */
package daltadex.club.screenshorteasytouch.activity.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import daltadex.club.screenshorteasytouch.databinding.ClubActivityCameraPermissionBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_CameraPermissionActivity extends AppCompatActivity {
    private ClubActivityCameraPermissionBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityCameraPermissionBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        // Moving on here does not stop onCreate, so the sizes and listeners below are still set.
        if (CLUB_Utils.isCameraPermission(this)) {
            nextActivity();
        }
        CLUB_HelperResizer.setSize(screen.btnAllow, 684, 148, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.logo, 366);
        screen.btnAllow.setOnClickListener(view -> CLUB_Utils.requestCameraPermission(CLUB_CameraPermissionActivity.this));
        // Declining goes on to the audio screen without the camera permission.
        screen.tvNo.setOnClickListener(view -> nextActivity());
    }

    private void nextActivity() {
        Intent i = new Intent(CLUB_CameraPermissionActivity.this, CLUB_AudioPermissionActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any request but REQUEST_ID_CAMERA are ignored.
        if (requestCode == CLUB_Utils.REQUEST_ID_CAMERA) {
            // The permission is checked again through isCameraPermission rather than read from
            // grantResults.
            if (CLUB_Utils.isCameraPermission(CLUB_CameraPermissionActivity.this)) {
                nextActivity();
            } else {
                Toast.makeText(CLUB_CameraPermissionActivity.this, "Camera Permission Denied.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
