/*
 * Rebuilds the overlay stack so the recording control and any shown screenshot overlay are added
 * again after the brush overlay. It removes both windows, has the service set up the brush
 * overlay, re-adds both with their shared layout params, then closes the options menu.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubRecordScreenLayoutBinding

class RecordOverlayReplaceClickListener(
    private val binding: ClubRecordScreenLayoutBinding,
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.mWindowManager?.removeView(binding.root)

        // Removal and re-adding of the screenshot overlay use the same two checks, so a window is
        // never added back unless it was removed.
        if (service.screenshotOverlayShowing && service.screenshotOverlayLayout != null)
            service.mWindowManager?.removeView(service.screenshotOverlayLayout!!.root)

        service.setBrushOverlay()

        service.mWindowManager?.addView(binding.root, CLUB_ScreenCaptureRecordService.recordingParams)
        if (service.screenshotOverlayShowing && service.screenshotOverlayLayout != null)
            service.mWindowManager?.addView(service.screenshotOverlayLayout!!.root, CLUB_ScreenCaptureRecordService.screenshotParams)

        service.closeRecordingOptions()
    }
}
