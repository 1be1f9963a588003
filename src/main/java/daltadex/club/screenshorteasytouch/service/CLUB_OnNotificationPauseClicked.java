/*
 * Toggles screen recording between paused and resumed when its broadcast arrives, based on the
 * recorder's static isPause state. It does nothing when no recording is running.
 */
package daltadex.club.screenshorteasytouch.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CLUB_OnNotificationPauseClicked extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(CLUB_ScreenRecorderClicked.isRecordingScreen()){
            CLUB_ScreenRecorderClicked screenRecorder = new CLUB_ScreenRecorderClicked();
            if (CLUB_ScreenRecorderClicked.isPause()){
                screenRecorder.resumeRecording();
            } else{
                screenRecorder.pauseRecording();
            }
        }
    }
}
