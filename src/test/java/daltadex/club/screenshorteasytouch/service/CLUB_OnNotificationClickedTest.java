/*
 * Tests screenshots taken from the floating button and from the notification's screenshot row. The
 * grant lives in static fields on CLUB_OnNotificationClicked, so setUp clears it and grant() fills
 * it in to skip the consent screen. Shadow media projection classes render a known screen image,
 * and assertSavedScreen compares the newest saved JPEG against the matching rows of that image. It
 * also checks that no projection is running and no virtual display is left. The tests cover the
 * after-capture modes, cropping of the status and navigation bars, the toast while recording, and
 * the first-time and denied grant paths.
 */
package daltadex.club.screenshorteasytouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity;
import daltadex.club.screenshorteasytouch.activity.CLUB_MediaProjectionPermissionActivity;
import daltadex.club.screenshorteasytouch.dialog.CLUB_ImagePreviewDialog;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

/** Screenshots from the floating button and the notification, through the capture grant. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMediaProjectionManager.class, ShadowMediaProjectionManager.ShadowMediaProjection.class})
public class CLUB_OnNotificationClickedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);
    private File dir;
    private CLUB_ScreenCaptureRecordService service;

    @Before
    public void setUp() {
        // As on a device, Pictures lies in the external storage that the FileProvider's paths name.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        // Set before the service is built, so the service reads this local URL for its ping.
        System.setProperty(CLUB_ScreenCaptureRecordService.PING_URL_PROPERTY, "http://localhost:9/ping");
        // The grant is static and outlives a test, so every test starts from no grant.
        CLUB_OnNotificationClicked.setSsResultCode(0);
        CLUB_OnNotificationClicked.setSsData(null);
        service = Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1).get();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        // One test turns recording on through this static field; it is reset so later tests see it
        // off.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
    }

    private void grant() {
        // RESULT_OK with an empty data intent acts as a grant already given, so captures skip the
        // permission screen.
        CLUB_OnNotificationClicked.setSsResultCode(Activity.RESULT_OK);
        CLUB_OnNotificationClicked.setSsData(new Intent());
    }

    private View floatingButton() {
        return service.getScreenshotOverlayLayout().getRoot();
    }

    private void tapFloatingButton() {
        View fab = service.getScreenshotOverlayLayout().fabHead;
        // DOWN and UP at (5, 5) with no move in between make a tap on the button's head.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private void clickNotificationScreenshot() {
        FrameLayout parent = new FrameLayout(app);
        // The notification's RemoteViews are inflated into a throwaway parent so that the
        // screenshot row can be clicked like a real view; idling then runs the capture.
        shadowOf(service).getLastForegroundNotification().contentView.apply(app, parent)
                .findViewById(R.id.ll_screenshot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest screenshot, checked to be the screen from row top down, height rows. */
    private File assertSavedScreen(int top, int height) throws Exception {
        // listFiles returns null while the Screenshots folder does not exist, which the first-time
        // and denied tests rely on.
        File[] files = dir.listFiles();
        assertNotNull(files);
        // The last name in sort order is taken as the newest capture.
        Arrays.sort(files);
        File newest = files[files.length - 1];
        byte[] bytes = Files.readAllBytes(newest.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int width = CLUB_Utils.getDisplayWidthPercent(100f);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        // The same screen image the shadow projection draws, at full display size, so saved row 0
        // lines up with screen row top.
        Bitmap screen = ShadowMediaProjectionManager.screen(width, CLUB_Utils.getDisplayHeightPercent(100f));
        int[] expected = new int[width * height];
        int[] actual = new int[width * height];
        // With stride width, this copies rows top to top + height - 1 of the screen, the part a
        // cropped capture keeps.
        screen.getPixels(expected, 0, width, 0, top, width, height);
        saved.getPixels(actual, 0, width, 0, 0, width, height);
        // JPEG is lossy: each channel may be off a little, a shifted row or column is off more.
        for (int i = 0; i < actual.length; i++) {
            // Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared.
            for (int shift = 0; shift < 24; shift += 8) {
                int diff = Math.abs((expected[i] >> shift & 0xff) - (actual[i] >> shift & 0xff));
                assertTrue("pixel " + i % width + "," + i / width, diff <= 4);
            }
        }
        // The projection is stopped and its virtual display released.
        assertEquals(0, ShadowMediaProjectionManager.running);
        // Only the default display is left once the virtual display has been released.
        assertEquals(1, app.getSystemService(DisplayManager.class).getDisplays().length);
        return newest;
    }

    @Test
    public void firstCaptureAsksForTheGrantThenCaptures() throws Exception {
        // With no grant the tap starts the permission activity with "for" 0 instead of capturing,
        // and no folder is made yet.
        tapFloatingButton();
        assertEquals(View.VISIBLE, floatingButton().getVisibility());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(CLUB_MediaProjectionPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(0, ask.getIntExtra("for", -1));
        assertNull(dir.listFiles());

        // The permission activity asks for consent with a result request, and feeding it RESULT_OK
        // stores the grant and starts the capture.
        Activity permission = Robolectric.buildActivity(CLUB_MediaProjectionPermissionActivity.class, ask).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(permission).getNextStartedActivityForResult();
        shadowOf(permission).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(permission.isFinishing());
        File saved = assertSavedScreen(0, CLUB_Utils.getDisplayHeightPercent(100f));
        // The default action after capture is the editor.
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(CLUB_ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(saved, editor.getSerializableExtra("file"));
    }

    @Test
    public void floatingButtonHidesForTheCaptureAndShowsTheToast() throws Exception {
        grant();
        // Mode 0 shows only a toast after the capture and starts no activity.
        pref.setImageAfterImageCaptureMode(0);
        tapFloatingButton();
        // The button is hidden while the capture is pending and shown again once the looper has
        // run it.
        assertEquals(View.INVISIBLE, floatingButton().getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, floatingButton().getVisibility());
        assertSavedScreen(0, CLUB_Utils.getDisplayHeightPercent(100f));
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.iv));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationCaptureIsCroppedAndFollowedByTheChosenAction() throws Exception {
        grant();
        // With both bars cropped, the saved image starts below the status bar and ends 48 px above
        // the bottom; for example a 24 px status bar on an 800 px display leaves 800 - 24 - 48 =
        // 728 rows.
        pref.setImageStatusBarMode(true);
        pref.setImageNavigationBarMode(true);
        pref.setNavigationHeight(48);
        int top = CLUB_Utils.getStatusBarHeight(app);
        int height = CLUB_Utils.getDisplayHeightPercent(100f) - top - 48;

        // Mode 1 opens the editor and marks it as coming from a screenshot with fromSS.
        pref.setImageAfterImageCaptureMode(1);
        clickNotificationScreenshot();
        File saved = assertSavedScreen(top, height);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(CLUB_ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(saved, editor.getSerializableExtra("file"));
        assertTrue(editor.getBooleanExtra("fromSS", false));

        // Mode 2 opens the image preview dialog with the file.
        pref.setImageAfterImageCaptureMode(2);
        clickNotificationScreenshot();
        saved = assertSavedScreen(top, height);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(CLUB_ImagePreviewDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(saved, dialog.getSerializableExtra("file"));

        // Mode 3 hands the image to another app through ACTION_VIEW, with a FileProvider URI and
        // read permission granted.
        pref.setImageAfterImageCaptureMode(3);
        clickNotificationScreenshot();
        saved = assertSavedScreen(top, height);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        assertEquals("daltadex.club.screenshorteasytouch.provider", viewer.getData().getAuthority());
        assertEquals(saved.getName(), viewer.getData().getLastPathSegment());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void whileRecordingTheCaptureShowsTheToast() throws Exception {
        grant();
        pref.setImageAfterImageCaptureMode(2);
        // While recording, mode 2 is overridden: the capture shows a toast and starts nothing.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", true);
        clickNotificationScreenshot();

        assertSavedScreen(0, CLUB_Utils.getDisplayHeightPercent(100f));
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.iv));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedGrantFinishesWithTheToast() {
        // Denial comes back as RESULT_CANCELED with no data; the grant stays empty and nothing is
        // saved.
        Intent ask = new Intent(app, CLUB_MediaProjectionPermissionActivity.class).putExtra("for", 0);
        Activity permission = Robolectric.buildActivity(CLUB_MediaProjectionPermissionActivity.class, ask).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(permission).getNextStartedActivityForResult();
        shadowOf(permission).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);

        assertTrue(permission.isFinishing());
        assertEquals("You denied the permission.", ShadowToast.getTextOfLatestToast());
        assertNull(CLUB_OnNotificationClicked.getSsData());
        assertNull(dir.listFiles());
    }
}
