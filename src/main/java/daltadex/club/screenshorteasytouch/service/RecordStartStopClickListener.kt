/*
 * Starts recording with a countdown when none is running, or stops it by calling the recording's
 * onReceive with a null intent; the options menu closes first.
 */
package daltadex.club.screenshorteasytouch.service

import android.os.Build
import android.view.View

class RecordStartStopClickListener(
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.closeRecordingOptions()
        // Both SDK branches take the same actions, so the result does not depend on the Android
        // version.
        if (Build.VERSION.SDK_INT 
            < Build.VERSION_CODES.Q
        ) {

            if (!CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                service.showCountDown()
            } else {
                service.screenRecording?.onReceive(service, null)
            }

        } else if (!CLUB_ScreenRecorderClicked.isRecordingScreen()) {
            service.showCountDown()
        } else {
            service.screenRecording?.onReceive(service, null)
        }
    }
}
