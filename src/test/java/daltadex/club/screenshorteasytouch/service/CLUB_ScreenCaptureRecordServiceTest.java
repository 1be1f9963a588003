/*
 * Drives the capture service under Robolectric through its floating screenshot button and its
 * start and stop paths. Each test starts the service with start(), which also drains the main
 * looper. It then touches the button's view with drag() and reads the static screenshotParams and
 * the preference store the service writes. Those two carry the button's place from one service
 * instance to the next.
 */
package daltadex.club.screenshorteasytouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import daltadex.club.screenshorteasytouch.activity.CLUB_MediaProjectionPermissionActivity;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

@RunWith(RobolectricTestRunner.class)
public class CLUB_ScreenCaptureRecordServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);

    /**
     * Creates the service and delivers one start command with start id 1. The idle lets work
     * posted to the main looper finish before the caller reads views or params.
     */
    private static ServiceController<CLUB_ScreenCaptureRecordService> start() {
        ServiceController<CLUB_ScreenCaptureRecordService> controller =
                Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Drags by (dx, dy) and lets go; the close target (top left here) stays out of the way. */
    private static void drag(View view, int dx, int dy) {
        // Events are view-relative and start 10 px in from the top left, so the move is exactly
        // (dx, dy). The final idle runs anything the release posted, such as the snap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void releasedButtonSnapsToTheNearerEdgeAndStartsThereNextTime() {
        ServiceController<CLUB_ScreenCaptureRecordService> controller = start();
        View fab = controller.get().getScreenshotOverlayLayout().fabHead;
        int size = pref.getOverlaySizeInPx();
        // The button starts against the left edge.
        assertEquals(0, CLUB_ScreenCaptureRecordService.screenshotParams.x);

        // Its centre stays left of the middle: back to the left edge.
        drag(fab, CLUB_Utils.getDisplayWidthPercent(50f) - size, 50);
        // From x 0 the drag leaves x at half the width minus size, so the centre sits size/2 short
        // of the middle and snaps left. y started at 100, as the locked test shows, and moved 50,
        // giving 150.
        assertEquals(0, CLUB_ScreenCaptureRecordService.screenshotParams.x);
        assertEquals(150, CLUB_ScreenCaptureRecordService.screenshotParams.y);
        // Its centre just past the middle: to the right edge.
        drag(fab, CLUB_Utils.getDisplayWidthPercent(50f) - size / 2 + 1, 0);
        // From x 0 a move of half − size/2 + 1 puts the centre one pixel past the middle. Snapped
        // right, the left side sits one button width short of the full width, and y keeps its 150.
        int right = CLUB_Utils.getDisplayWidthPercent(100f) - size;
        assertEquals(right, CLUB_ScreenCaptureRecordService.screenshotParams.x);
        // Release also saves the snapped place in the locked-position preferences.
        assertEquals(right, pref.getOverlayLockedX());
        assertEquals(150, pref.getOverlayLockedY());

        // A fresh service must read back the saved place rather than the default 0, 100.
        controller.destroy();
        start();
        assertEquals(right, CLUB_ScreenCaptureRecordService.screenshotParams.x);
        assertEquals(150, CLUB_ScreenCaptureRecordService.screenshotParams.y);
    }

    @Test
    public void lockedButtonDoesNotMoveAndATouchCapturesAfterAskingForTheGrant() {
        // Lock mode is set before start, so the service is built with the button pinned.
        pref.setOverlayLockMode(true);
        View fab = start().get().getScreenshotOverlayLayout().fabHead;
        drag(fab, 120, 60);
        // It is still at the default 0, 100 despite the 120, 60 drag.
        assertEquals(0, CLUB_ScreenCaptureRecordService.screenshotParams.x);
        assertEquals(100, CLUB_ScreenCaptureRecordService.screenshotParams.y);
        // The touch is taken as a capture request, and with no stored grant it opens the
        // projection permission screen first.
        assertEquals(CLUB_MediaProjectionPermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Without a grant nothing is captured, so the button is not hidden.
        assertEquals(View.VISIBLE, fab.getRootView().getVisibility());
    }

    @Test
    public void onlyAStopThatIsNoRestartIsReported() {
        // Counts serviceDestroyed callbacks. overlayIconRemoved is left empty because only stops
        // are counted here.
        AtomicInteger destroyed = new AtomicInteger();
        CLUB_ScreenCaptureRecordService.setServiceConfigChanged(new CLUB_ScreenCaptureRecordService.OnServiceConfigChanged() {
            @Override
            public void overlayIconRemoved() {
            }

            @Override
            public void serviceDestroyed() {
                destroyed.incrementAndGet();
            }
        });
        // With the restart flag set, tearing the service down is not reported to the listener.
        CLUB_ScreenCaptureRecordService.setRestarting(true);
        start().destroy();
        assertEquals(0, destroyed.get());

        ServiceController<CLUB_ScreenCaptureRecordService> controller = start();
        // A second start command carrying the STOP action name makes the service stop itself, and
        // its destroy is the one the listener sees.
        controller.withIntent(new Intent().setAction(Actions.STOP.name())).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertEquals(1, destroyed.get());
    }

    @Test
    public void startedServicePingsTheAddressOfTheSetting() throws Exception {
        // A loopback server on a free port receives the service's request. The 10 second accept
        // timeout makes the test fail instead of hanging if no request comes.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10_000);
            // Set before start, so the service reads this address when it starts.
            System.setProperty(CLUB_ScreenCaptureRecordService.PING_URL_PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/ping");
            ServiceController<CLUB_ScreenCaptureRecordService> controller = start();
            try (Socket client = server.accept()) {
                // The request line must be a GET of /ping. The short 200 reply with zero length
                // lets the client's request complete.
                assertTrue(new BufferedReader(new InputStreamReader(client.getInputStream())).readLine().startsWith("GET /ping "));
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
            controller.destroy();
        } finally {
            // Cleared in finally so later tests in the same JVM do not ping a closed port.
            System.clearProperty(CLUB_ScreenCaptureRecordService.PING_URL_PROPERTY);
        }
    }
}
