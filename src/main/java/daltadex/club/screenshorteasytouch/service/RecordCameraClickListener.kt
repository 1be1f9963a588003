/*
 * Opens the camera view through the service, then closes the recording options menu.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View

class RecordCameraClickListener(
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.setCameraView()
        service.closeRecordingOptions()
    }
}
