/*
 * Asks the user for screen-capture permission and hands the granted result to one of two
 * receivers, chosen by the int extra "for": 0 for CLUB_OnNotificationClicked and 1 for
 * CLUB_ScreenRecorderClicked. The result code and data go into static setters of those classes
 * before takeAction calls the receiver's onReceive directly. Below Android Q the prompt is shown a
 * second time, so the recorder gets its own grant. On Q and later one grant is enough.
 */
package daltadex.club.screenshorteasytouch.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import daltadex.club.screenshorteasytouch.service.CLUB_OnNotificationClicked;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;

public class CLUB_MediaProjectionPermissionActivity extends AppCompatActivity {

    private static final String TAG = "PROJECTION_PERMISSION";

    private static final int REQUEST_MEDIA_PROJECTION = 1;
    private static final int REQUEST_MEDIA_PROJECTION_RECORDER = 2;

    /**
     * -1 means no target, and extras without "for" end the activity before any prompt. When the
     * intent has no extras at all, the value stays -1, the prompt still appears, and takeAction
     * then matches neither branch.
     */
    private int forReceiver = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(getIntent()!=null) {
            Bundle data = getIntent().getExtras();
            if(data!=null){
                forReceiver = data.getInt("for", -1);
                if(forReceiver == -1) {
                    Toast.makeText(this, "try again.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
        }

        Log.d(TAG, "onCreate: Asking Permission");
        requestScreenAccess();
    }

    public void requestScreenAccess() {
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The system shows its own capture dialog, and the answer comes back through
        // onActivityResult with REQUEST_MEDIA_PROJECTION.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            if (resultCode == RESULT_OK) {
                // The result is stored before takeAction, because the receiver gets no intent and
                // is handed these values only through the static setters.
                CLUB_OnNotificationClicked.setSsResultCode(resultCode);
                CLUB_OnNotificationClicked.setSsData(data);

                // Below Q the activity stays open and asks again, and finish happens only after
                // the second answer.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    MediaProjectionManager mediaProjectionManager =
                            (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION_RECORDER);
                } else {
                    Log.d(TAG, "onActivityResult: Media Projection Intent Data created. Starting Service.");
                    takeAction();
                    finish();
                }

            } else {
                Toast.makeText(this, "You denied the permission.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        if (requestCode == REQUEST_MEDIA_PROJECTION_RECORDER) {
            if (resultCode == RESULT_OK) {
                CLUB_ScreenRecorderClicked.setSrResultCode(resultCode);
                CLUB_ScreenRecorderClicked.setData(data);

                Log.d(TAG, "onActivityResult: Media Projection Intent Data created Starting Service.");
                takeAction();

            } else {
                Toast.makeText(this, "You denied the permission.", Toast.LENGTH_SHORT).show();
            }
            // Both outcomes of the second request close the activity, whether or not the recorder
            // data was stored.
            finish();
        }
    }

    private void takeAction() {
        if(forReceiver == 0) {
            // onReceive is called directly, passing this activity as the context and a null
            // intent.
            new CLUB_OnNotificationClicked().onReceive(this, null);
        }
        else if (forReceiver == 1){
            new CLUB_ScreenRecorderClicked().onReceive(this, null);
        }
    }
}
