/*
 * Tests the camera bubble that the recording service adds as an overlay when the record layout's
 * camera is clicked. Two shadow cameras are registered before the service is created, one facing
 * back and one facing front. Because Robolectric never makes the texture view's surface,
 * textureReady calls the view's listener itself and idles, which lets the service open the camera
 * and its capture session. Flip and close are then checked through the service's camera state and
 * the window manager's list of views.
 */
package daltadex.club.screenshorteasytouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import daltadex.club.screenshorteasytouch.databinding.ClubCameraOverlayLayoutBinding;

/** The camera bubble: opened from the recording button's camera. */
@RunWith(RobolectricTestRunner.class)
public class CLUB_CameraBubbleTest {

    private CLUB_ScreenCaptureRecordService service;

    private static void addCamera(CameraManager manager, String id, int facing) {
        // Blank shadow characteristics with only LENS_FACING set, added to the camera manager
        // under the given id.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(manager).addCamera(id, characteristics);
    }

    /** The device hands the bubble's texture view its surface (Robolectric draws no GL layer). */
    private ClubCameraOverlayLayoutBinding textureReady() {
        ClubCameraOverlayLayoutBinding camera = service.getCameraOverlayLayout();
        // A SurfaceTexture on texture name 0 sized 100 by 100 is handed to the listener, and the
        // looper is idled so the camera callbacks queued on the main thread run.
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void bubbleOpensTheCameraFlipsAndCloses() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        // The cameras are added before the service is built; the bubble first opens "1", the front
        // one.
        addCamera(manager, "0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera(manager, "1", CameraCharacteristics.LENS_FACING_FRONT);
        service = Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getMWindowManager());

        service.getRecordLayout().ivCamera.performClick();
        ClubCameraOverlayLayoutBinding front = textureReady();
        assertTrue(service.isCameraActive());
        assertTrue(windows.getViews().contains(front.getRoot()));
        assertEquals("1", service.getCameraDevice().getId());
        assertNotNull(service.getCameraCaptureSession());

        // Flip replaces the overlay with a new binding and removes the old root, so each side's
        // texture has to be made ready again.
        front.ivFlip.performClick();
        ClubCameraOverlayLayoutBinding back = textureReady();
        assertFalse(windows.getViews().contains(front.getRoot()));
        assertEquals("0", service.getCameraDevice().getId());

        // Close ends the camera and removes the bubble's window.
        back.ivClose.performClick();
        assertFalse(service.isCameraActive());
        assertFalse(windows.getViews().contains(back.getRoot()));
    }
}
