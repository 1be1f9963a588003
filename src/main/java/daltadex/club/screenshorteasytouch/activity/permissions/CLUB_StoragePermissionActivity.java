/*
 * Asks for storage permission and then opens Start_App. If the permission is already held,
 * onCreate moves on at once. Otherwise Allow requests it through CLUB_Utils, and the "No" text
 * skips ahead without it. onRequestPermissionsResult moves on when the permission is now held, and
 * shows a toast when it is not. nextActivity finishes this screen, so Back from Start_App does not
 * return here.
 */
package daltadex.club.screenshorteasytouch.activity.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import daltadex.club.screenshorteasytouch.Start_App;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityStoragePermissionBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_StoragePermissionActivity extends AppCompatActivity {
    private ClubActivityStoragePermissionBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityStoragePermissionBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        // The button and logo are sized before the permission check, unlike on the camera and
        // audio screens. The listeners below are still set even when the check moves on.
        CLUB_HelperResizer.setSize(screen.btnAllow, 684, 148, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.logo, 366);
        if (CLUB_Utils.isStoragePermission(this)) {
            nextActivity();
        }
        screen.btnAllow.setOnClickListener(view -> CLUB_Utils.requestStoragePermission(CLUB_StoragePermissionActivity.this));
        // Declining opens Start_App without the storage permission.
        screen.tvNo.setOnClickListener(view -> nextActivity());
    }

    private void nextActivity() {
        Intent i = new Intent(CLUB_StoragePermissionActivity.this, Start_App.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any request but REQUEST_ID_STORAGE are ignored.
        if (requestCode == CLUB_Utils.REQUEST_ID_STORAGE) {
            // The result is checked again through isStoragePermission rather than read from
            // grantResults.
            if (CLUB_Utils.isStoragePermission(CLUB_StoragePermissionActivity.this)) {
                nextActivity();
            } else {
                Toast.makeText(CLUB_StoragePermissionActivity.this, "Storage Permission Denied.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
