/*
 * Closes the camera overlay: it stops the repeating preview, closes the camera device, detaches
 * the texture listener, removes the overlay window and clears the active flag.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubCameraOverlayLayoutBinding

class CameraCloseClickListener(
    private val binding: ClubCameraOverlayLayoutBinding,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each camera object is touched only when set, so closing before the camera opens does not
        // throw.
        if (service.cameraCaptureSession != null)
            service.cameraCaptureSession!!.stopRepeating()
        if (service.cameraDevice != null)
            service.cameraDevice!!.close()
        binding.textureView.setSurfaceTextureListener(null)
        service.mWindowManager?.removeView(binding.root)
        service.isCameraActive = false
    }
}
