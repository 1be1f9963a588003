/*
 * Handles a stop-service broadcast by stopping CLUB_ScreenCaptureRecordService, unless a recording
 * is active, in which case it only shows a toast.
 */
package daltadex.club.screenshorteasytouch.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CLUB_StopServiceClicked extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the static flag kept by the recorder receiver.
        if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
            Toast.makeText(context, "Please stop screen recording first.", Toast.LENGTH_SHORT).show();
        } else {
            context.stopService(new Intent(context, CLUB_ScreenCaptureRecordService.class));
        }
    }
}
