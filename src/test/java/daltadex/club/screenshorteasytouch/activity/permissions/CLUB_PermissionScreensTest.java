/*
 * Tests the storage screen and the all-permissions screen. Tapping allow requests permissions; a
 * granted answer opens Start_App and finishes the screen, and a denied one shows a toast and
 * stays. The storage screen also moves on at once when storage is already granted, or when its
 * skip text is tapped.
 */
package daltadex.club.screenshorteasytouch.activity.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.Start_App;

/** The storage and all-permissions screens: allow, the answer granted or denied. */
@RunWith(RobolectricTestRunner.class)
public class CLUB_PermissionScreensTest {
    /**
     * The permissions the all-permissions test grants; what the screen requests is read from its
     * own request, and the results array is sized from that.
     */
    private static final String[] ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /** Taps the button, then answers the request it made as the user would. */
    private static void allowAndAnswer(Activity activity, int button, boolean grant, String... granted) {
        activity.findViewById(button).performClick();
        // The request the screen just made supplies the code and permission names to answer with,
        // so the test never hard-codes them.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        if (grant) {
            // Granted in the application too, so permission checks made after the answer also see
            // it granted.
            shadowOf(activity.getApplication()).grantPermissions(granted);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void assertOpenedStart(Activity activity) {
        assertEquals(Start_App.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageGrantedReturnsToStart() {
        Activity storage = Robolectric.buildActivity(CLUB_StoragePermissionActivity.class).setup().get();
        // Only WRITE_EXTERNAL_STORAGE is granted, which is enough for the storage screen to move
        // on.
        allowAndAnswer(storage, R.id.btn_allow, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertOpenedStart(storage);
    }

    @Test
    public void storageDeniedStaysThenSkipReturnsToStart() {
        Activity storage = Robolectric.buildActivity(CLUB_StoragePermissionActivity.class).setup().get();
        allowAndAnswer(storage, R.id.btn_allow, false);
        assertEquals("Storage Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(storage).getNextStartedActivity());
        assertFalse(storage.isFinishing());
        // The skip text opens Start_App without asking again.
        storage.findViewById(R.id.tv_no).performClick();
        assertOpenedStart(storage);
    }

    @Test
    public void storageAlreadyGrantedMovesOn() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage already granted the screen opens Start_App during setup, before any tap.
        assertOpenedStart(Robolectric.buildActivity(CLUB_StoragePermissionActivity.class).setup().get());
    }

    @Test
    public void allPermissionsGrantedOpenStart() {
        Activity all = Robolectric.buildActivity(CLUB_PermissionActivity.class).setup().get();
        allowAndAnswer(all, R.id.btn_permission, true, ALL);
        assertOpenedStart(all);
    }

    @Test
    public void allPermissionsDeniedStays() {
        Activity all = Robolectric.buildActivity(CLUB_PermissionActivity.class).setup().get();
        allowAndAnswer(all, R.id.btn_permission, false);
        assertEquals("Please allow all permission to use this app.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(all).getNextStartedActivity());
    }
}
