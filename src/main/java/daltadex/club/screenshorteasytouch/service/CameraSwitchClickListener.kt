/*
 * Flips between front and back lenses by closing the current camera overlay, toggling the
 * service's facing value and calling setCameraView again.
 */
package daltadex.club.screenshorteasytouch.service

import android.hardware.camera2.CameraCharacteristics
import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubCameraOverlayLayoutBinding

class CameraSwitchClickListener(
    private val binding: ClubCameraOverlayLayoutBinding,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Closing first releases the open camera and removes its window before setCameraView runs.
        binding.ivClose.callOnClick()
        // Any value other than front, back included, becomes front.
        service.cameraFacing = if (service.cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            CameraCharacteristics.LENS_FACING_BACK
        } else {
            CameraCharacteristics.LENS_FACING_FRONT
        }
        service.setCameraView()
    }
}
