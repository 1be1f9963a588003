/*
 * Takes a screenshot when its broadcast arrives, using a screen-capture permission result held in
 * static fields, then saves the image and shows it according to the user's preference. setSsData
 * and setSsResultCode must supply that result first. Until data is set, each request opens the
 * permission activity instead of capturing. Optional activity and service listeners sit in single
 * static slots and are told after each capture.
 */
package daltadex.club.screenshorteasytouch.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import daltadex.club.screenshorteasytouch.activity.CLUB_MediaProjectionPermissionActivity;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_ScreenShoter;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_OnNotificationClicked extends BroadcastReceiver {

    /**
     * Holds the permission result for every caller. Null means capture has not been granted yet.
     */
    private static Intent data;
    private static int resultCode;
    private static OnScreenshotCapturedActivity screenshotCapturedActivity;
    private static OnScreenshotCapturedService screenshotCapturedService;

    private static final String TAG = "SCREENSHOT_SERVICE";

    public static void getScreenShot(Context context) {
        // With no stored result, asks for permission. FLAG_ACTIVITY_NEW_TASK is required because
        // the context may not be an activity, and the extra "for" = 0 is passed to the permission
        // activity.
        if (data == null) {
            Log.d(TAG, "getScreenShot: Intent Data is null.");
            Bundle bundle = new Bundle();
            bundle.putInt("for", 0);
            Intent intent = new Intent(context, CLUB_MediaProjectionPermissionActivity.class);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
            return;
        }
        Log.d(TAG, "getScreenShot: Taking Screenshot");
        // Captures at 100% of the display width and height, at the display density.
        CLUB_ScreenShoter.getInstance(
        ).setSize(
                CLUB_Utils.getDisplayWidthPercent(100.0F),
                CLUB_Utils.getDisplayHeightPercent(100.0F),
                CLUB_Utils.getDisplayDPI()
        ).takeScreenshot(context, resultCode, data, screenshotBitmap -> {
            Log.d(TAG, "getScreenShot: Screenshot taken.");
            Bitmap croppedBitmap = CLUB_Utils.getCroppedBitmapAsRequired(context, screenshotBitmap);
            Log.d(TAG, "getScreenShot: Saving Screenshot");
            File screenshot = CLUB_Utils.saveBitmapToImage(croppedBitmap, context);
            // Listeners are notified before the saved file is checked, so they also hear about
            // saves that returned null.
            if (screenshotCapturedActivity != null) {
                screenshotCapturedActivity.notifyActivity();
            }
            if (screenshotCapturedService != null) {
                screenshotCapturedService.notifyService();
            }
            if (screenshot == null) return;
            Log.d(TAG, "getScreenShot: Screenshot Saved.");
            Log.d(TAG, "getScreenShot: Showing Result.");
            // While a screen recording is running, the result is always a toast, whatever mode is
            // chosen.
            if(CLUB_ScreenRecorderClicked.isRecordingScreen()){
                CLUB_Utils.showBitmapToast(context, screenshot);
                Log.d(TAG, "getScreenShot: Result Toast Shown.");
                return;
            }
            // 0 = toast, 1 = edit, 2 = dialog, 3 = system viewer
            switch (CLUB_AppSharedPref.getInstance(context).getImageAfterCaptureMode()) {
                case 0:
                    CLUB_Utils.showBitmapToast(context, screenshot);
                    Log.d(TAG, "getScreenShot: Result Toast Shown.");
                    break;
                case 1:
                    CLUB_Utils.showImageInEdit(context, screenshot);
                    Log.d(TAG, "getScreenShot: Result Shown in Edit Image.");
                    break;
                case 2:
                    CLUB_Utils.showImageInDialog(context, screenshot);
                    Log.d(TAG, "getScreenShot: Result Shown in Dialog.");
                    break;
                case 3:
                    CLUB_Utils.showImageInSystemApp(context, screenshot);
                    Log.d(TAG, "getScreenShot: Result Shown in System App.");
                    break;
                // Any mode outside 0 to 3 falls back to a plain text toast.
                default:
                    Toast.makeText(context, "Screenshot Captured.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Closes system dialogs such as the notification shade, then waits 500 ms so it is
            // gone before capture.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            Thread.sleep(500);
            getScreenShot(context);
        } catch (InterruptedException e) {
            e.printStackTrace();
            getScreenShot(context);
        }
    }

    public static void setSsData(Intent data) {
        CLUB_OnNotificationClicked.data = data;
    }

    public static void setSsResultCode(int result) {
        CLUB_OnNotificationClicked.resultCode = result;
    }

    /**
     * Lets other code check or reuse the stored permission result.
     */
    public static Intent getSsData() {
        return data;
    }

    public static int getSsResultCode() {
        return resultCode;
    }

    /**
     * Replaces any earlier listener. Pass null to stop notifications.
     */
    public static void setScreenshotCapturedActivity(OnScreenshotCapturedActivity activity) {
        screenshotCapturedActivity = activity;
    }

    public static void setScreenshotCapturedService(OnScreenshotCapturedService service) {
        screenshotCapturedService = service;
    }


    public interface OnScreenshotCapturedService {
        void notifyService();
    }

    public interface OnScreenshotCapturedActivity {
        void notifyActivity();
    }

}
