/*
 * Toggles recording between paused and running based on the shared pause flag; nothing happens
 * when the service has no recording object.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View

class RecordPauseResumeClickListener(
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (CLUB_ScreenRecorderClicked.isPause()) {
            service.screenRecording?.resumeRecording()
        } else {
            service.screenRecording?.pauseRecording()
        }
    }
}
