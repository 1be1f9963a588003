/*
 * Asks for the app's whole set of permissions from a single button, and opens Start_App once they
 * are in place. There is no way to skip. If requestAppPermissions returns true, Start_App opens at
 * once. Otherwise the answer comes back through onRequestPermissionsResult, which opens Start_App
 * only when isPermissionGiven passes, and shows a toast when it fails. Finishing after the start
 * keeps Back from returning here.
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
import daltadex.club.screenshorteasytouch.databinding.ClubActivityPermissionBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_PermissionActivity extends AppCompatActivity {

    private ClubActivityPermissionBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityPermissionBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        screen.btnPermission.setOnClickListener(view -> {
            // A false result leaves the user here, waiting for the system's answer in
            // onRequestPermissionsResult.
            if (CLUB_Utils.requestAppPermissions(CLUB_PermissionActivity.this)) {
                Intent i = new Intent(CLUB_PermissionActivity.this, Start_App.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any request but REQUEST_ID_MULTIPLE_PERMISSIONS are ignored.
        if (requestCode == CLUB_Utils.REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // The check uses isPermissionGiven rather than grantResults, so a permission left
            // denied keeps the user on this screen with a toast.
            if (CLUB_Utils.isPermissionGiven(CLUB_PermissionActivity.this)) {
                Intent i = new Intent(CLUB_PermissionActivity.this, Start_App.class);
                startActivity(i);
                finish();
            } else {
                Toast.makeText(CLUB_PermissionActivity.this, "Please allow all permission to use this app.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
