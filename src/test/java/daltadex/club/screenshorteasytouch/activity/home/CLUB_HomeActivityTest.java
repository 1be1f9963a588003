/*
 * Exercises the home screen and the overlay service together under Robolectric. It covers the
 * start flow through the permission screens, the two file lists read from the app's Screenshots
 * and Screen Recordings folders, and the switch that starts and stops
 * CLUB_ScreenCaptureRecordService. It also covers dragging the floating button onto the close
 * target and the screenshot and recording mode switches. Helpers seed files with set modification
 * times, follow started activities, reach the RecyclerView inside a ViewPager2 page and fake a
 * running service. The recordingScreen flag and the service's restarting flag are static, so the
 * @After method resets both after every test.
 */
package daltadex.club.screenshorteasytouch.activity.home;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.Start_App;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_CameraPermissionActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_PermissionActivity;
import daltadex.club.screenshorteasytouch.service.CLUB_OnNotificationClicked;
import daltadex.club.screenshorteasytouch.service.CLUB_OnNotificationPauseClicked;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;
import daltadex.club.screenshorteasytouch.service.CLUB_StopServiceClicked;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

@RunWith(RobolectricTestRunner.class)
public class CLUB_HomeActivityTest {
    /**
     * The Robolectric application for this test; permissions, started services and broadcasts are
     * all checked through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storage() {
        // Robolectric puts the public Pictures folder outside its external storage folder, which
        // the FileProvider's external-path reads; on a device Pictures is inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    @After
    public void notRecording() {
        // Reset by reflection because one test sets it to simulate a recording in progress, and
        // while it is true home refuses mode changes.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
        // A restart here only records the stop, so no service clears the flag.
        CLUB_ScreenCaptureRecordService.setRestarting(false);
    }


    private void grantAll() {
        // Grants storage, camera and audio plus the draw-over-other-apps right, which the service
        // switch tests need before home will start the service.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private File save(String dir, String name, long modified) throws Exception {
        // Creates an empty file under the app's storage folder and sets its modification time,
        // which the lists use to put the newest first; the assertion fails if the file already
        // exists or the time can't be set.
        File file = new File(CLUB_Utils.getAppStorageStringPath(app) + File.separator + dir, name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile() && file.setLastModified(modified));
        return file;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Builds and fully sets up whatever activity the previous one started, from its class name
        // and with the very intent it was started with, so the extras travel along.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    private static RecyclerView list(CLUB_HomeActivity home, int page) {
        idle();
        ViewPager2 pages = home.findViewById(R.id.vp);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
        // finds the page's fragment and then its RecyclerView; the idle above lets a just-selected
        // page be created first.
        return home.getSupportFragmentManager().findFragmentByTag("f" + pages.getAdapter().getItemId(page)).getView().findViewById(R.id.rv);
    }

    private void setServiceRunning() {
        // Makes ActivityManager report the recorder service as running, which the mode switches
        // check before they stop and restart it.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, CLUB_ScreenCaptureRecordService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the idle afterwards lets the window moves the
        // handler posts take effect before the next event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    @Test
    public void startGoesThroughPermissionScreensToHomeListingBothFolders() throws Exception {
        // Only storage is granted, so the start button leads through the camera screen and the
        // next permission screen before home.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        save("Screenshots", "old.png", 1_000_000L);
        save("Screen Recordings", "Video-1.mp4", 1_000_000L);

        Activity start = Robolectric.buildActivity(Start_App.class).setup().get();
        start.findViewById(R.id.start_btn).performClick();
        Activity camera = follow(start).get();
        assertTrue(camera instanceof CLUB_CameraPermissionActivity);
        camera.findViewById(R.id.btn_allow).performClick();
        shadowOf(app).grantPermissions(CAMERA);
        // The allow button only records a request, so the test grants the camera itself and
        // delivers the result by hand.
        camera.onRequestPermissionsResult(CLUB_Utils.REQUEST_ID_CAMERA, new String[]{CAMERA}, new int[]{0});
        Activity audio = follow(camera).get();
        // Declining on the next screen goes straight on to home.
        audio.findViewById(R.id.tv_no).performClick();
        ActivityController<Activity> controller = follow(audio);
        CLUB_HomeActivity home = (CLUB_HomeActivity) controller.get();
        // Page 0 lists the screenshots, and only old.png exists yet.
        assertEquals(1, list(home, 0).getAdapter().getItemCount());
        // Read again when the screen comes back.
        File newest = save("Screenshots", "new.jpg", 2_000_000L);
        controller.pause().resume();
        RecyclerView shots = list(home, 0);
        assertEquals(2, shots.getAdapter().getItemCount());
        // Page 1 is the recordings list; the tab is clicked first so its fragment exists before
        // list looks it up.
        home.findViewById(R.id.tab_record).performClick();
        assertEquals(1, list(home, 1).getAdapter().getItemCount());

        // The newest screenshot comes first and opens the viewer at it.
        shots.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(CLUB_ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the File itself as a Serializable extra named uri, not a content
        // Uri.
        assertEquals(newest, viewer.getSerializableExtra("uri"));
    }

    @Test
    public void listsOutliveARotationAndAFolderThatCantBeReadListsNothing() throws Exception {
        save("Screenshots", "a.png", 1_000_000L);
        // A plain file named Screen Recordings sits where a folder is expected, so that list can't
        // be read and must show its empty text.
        assertTrue(new File(CLUB_Utils.getAppStorageStringPath(app), "Screen Recordings").createNewFile());
        ActivityController<CLUB_HomeActivity> controller = Robolectric.buildActivity(CLUB_HomeActivity.class).setup();
        // recreate runs the destroy and create of a configuration change; the screenshot list must
        // still hold a.png afterwards.
        controller.recreate();
        CLUB_HomeActivity home = controller.get();
        assertEquals(1, list(home, 0).getAdapter().getItemCount());
        home.findViewById(R.id.tab_record).performClick();
        // The empty-state TextView is a sibling of the RecyclerView, so it is found from the
        // list's parent.
        View videos = (View) list(home, 1).getParent();
        assertEquals("No files found.", ((TextView) videos.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void serviceSwitchStartsServiceWithNotificationAndButtonsThenStopsIt() {
        grantAll();
        CLUB_HomeActivity home = Robolectric.buildActivity(CLUB_HomeActivity.class).setup().get();
        ToggleButton service = home.findViewById(R.id.tb_service);
        // With every right granted the first click starts the service; Robolectric only records
        // the intent, so the service is built and started by hand from it.
        service.performClick();
        Intent start = shadowOf(home).getNextStartedService();
        ServiceController<CLUB_ScreenCaptureRecordService> controller =
                Robolectric.buildService(CLUB_ScreenCaptureRecordService.class, start).create().startCommand(0, 1);
        CLUB_ScreenCaptureRecordService s = controller.get();
        idle();

        ShadowWindowManagerImpl windows = Shadow.extract(s.getSystemService(Context.WINDOW_SERVICE));
        // Both overlays, the screenshot button and the record button, must be in the window
        // manager once the service has started.
        List<View> overlays = List.of(s.getScreenshotOverlayLayout().getRoot(), s.getRecordLayout().getRoot());
        assertTrue(windows.getViews().containsAll(overlays));
        // The second click stops the service and the third starts it again; each only records an
        // intent, so s stays the same running instance.
        service.performClick();
        assertEquals(start.getComponent(), shadowOf(home).getNextStoppedService().getComponent());
        service.performClick();
        assertEquals(start.getComponent(), shadowOf(home).getNextStartedService().getComponent());

        Notification notification = shadowOf(s).getLastForegroundNotification();
        // Inflates the notification's custom view to inspect and click its buttons; with nothing
        // recording the start-record view shows and the stop-record view is gone.
        View actions = notification.contentView.apply(s, new FrameLayout(s));
        assertEquals(View.VISIBLE, actions.findViewById(R.id.view_start_record).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.view_stop_record).getVisibility());
        for (int id : new int[]{R.id.ll_screenshot, R.id.ll_start_record, R.id.ll_pause, R.id.ll_exit})
            actions.findViewById(id).performClick();
        idle();
        List<String> receivers = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if (i.getComponent() != null) receivers.add(i.getComponent().getClassName());
        assertEquals(List.of(CLUB_OnNotificationClicked.class.getName(), CLUB_ScreenRecorderClicked.class.getName(),
                CLUB_OnNotificationPauseClicked.class.getName(), CLUB_StopServiceClicked.class.getName()), receivers);

        // Exit stops the service; the overlays go and the switch follows.
        assertEquals(start.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // Destroying the service must remove both overlays, leave the foreground state and untick
        // the home switch.
        controller.destroy();
        assertFalse(windows.getViews().contains(overlays.get(0)) || windows.getViews().contains(overlays.get(1)));
        assertTrue(shadowOf(s).isForegroundStopped());
        assertFalse(service.isChecked());
    }

    @Test
    public void serviceSwitchAsksForOverlayThenForPermissions() {
        // Nothing is granted here, so the first click sends the user to the system overlay
        // settings and leaves the switch off.
        CLUB_HomeActivity home = Robolectric.buildActivity(CLUB_HomeActivity.class).setup().get();
        ToggleButton service = home.findViewById(R.id.tb_service);
        service.performClick();
        Intent overlay = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertFalse(service.isChecked());

        // Overlay granted but the app's permissions not: the all-permissions screen instead.
        ShadowSettings.setCanDrawOverlays(true);
        service.performClick();
        assertEquals(CLUB_PermissionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedService());
        assertFalse(service.isChecked());

        // With everything granted, coming back from the overlay screen starts the service.
        grantAll();
        // Any result from the overlay screen, even RESULT_CANCELED, makes home check again; with
        // everything granted it starts the service and ticks the switch.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertEquals(CLUB_ScreenCaptureRecordService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertTrue(service.isChecked());
    }

    @Test
    public void buttonDroppedOnCloseTargetGoesAndSwitchTurnsOff() {
        grantAll();
        CLUB_HomeActivity home = Robolectric.buildActivity(CLUB_HomeActivity.class).setup().get();
        ToggleButton screenshot = home.findViewById(R.id.tb_screenshot);
        // With no saved settings the screenshot switch starts on, so the service shows the
        // floating button.
        assertTrue(screenshot.isChecked());
        CLUB_ScreenCaptureRecordService s = Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1).get();
        idle();
        View fab = s.getScreenshotOverlayLayout().fabHead;
        int[] from = new int[2];
        fab.getLocationOnScreen(from);
        // A down and a first move begin the drag; the close target's position is read only after
        // that.
        touch(fab, MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(fab, MotionEvent.ACTION_MOVE, from[0] + 50, from[1] + 50);
        int[] target = new int[2];
        s.getCloseOverlayLayout().fabHead.getLocationOnScreen(target);
        // The second move sees the window where the first one put it.
        touch(fab, MotionEvent.ACTION_MOVE, target[0], target[1]);
        // A one-pixel move while over the target is what sets the wish to close, checked before
        // the finger lifts.
        touch(fab, MotionEvent.ACTION_MOVE, target[0] + 1, target[1]);
        assertTrue(s.getUserWantToCloseOverlay());
        // Lifting over the target must remove both the button and the close target, save overlay
        // mode as off and untick home's switch.
        touch(fab, MotionEvent.ACTION_UP, target[0] + 1, target[1]);

        ShadowWindowManagerImpl windows = Shadow.extract(s.getSystemService(Context.WINDOW_SERVICE));
        assertFalse(windows.getViews().contains(fab.getRootView()));
        assertFalse(windows.getViews().contains(s.getCloseOverlayLayout().getRoot()));
        assertFalse(CLUB_AppSharedPref.getInstance(app).isOverlayEnabled());
        assertFalse(screenshot.isChecked());
    }

    @Test
    public void modeSwitchesRestartOnlyARunningServiceAndAreRefusedWhileRecording() {
        grantAll();
        CLUB_HomeActivity home = Robolectric.buildActivity(CLUB_HomeActivity.class).setup().get();
        CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);
        ToggleButton recordingButton = home.findViewById(R.id.tb_screen_recording);
        // With no service running, turning the recording button off only saves the mode; nothing
        // is stopped or started.
        recordingButton.performClick();
        assertFalse(pref.getRecordingButtonMode());
        assertNull(shadowOf(home).getNextStoppedService());
        assertNull(shadowOf(home).getNextStartedService());

        // Once a service is reported as running, a mode change must stop it and start it again.
        setServiceRunning();
        home.findViewById(R.id.tb_screenshot).performClick();
        assertFalse(pref.isOverlayEnabled());
        assertEquals(CLUB_ScreenCaptureRecordService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertEquals(CLUB_ScreenCaptureRecordService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        // Simulates a recording in progress; the assertions below use the second home built with
        // the flag set.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", true);
        Robolectric.buildActivity(CLUB_HomeActivity.class).setup();
        home = Robolectric.buildActivity(CLUB_HomeActivity.class).setup().get();
        ToggleButton service = home.findViewById(R.id.tb_service);
        assertTrue(service.isChecked());
        // While recording, the service switch shows on and all three switches refuse clicks: the
        // mode switches stay off, nothing is saved and no service is stopped.
        for (int id : new int[]{R.id.tb_service, R.id.tb_screenshot, R.id.tb_screen_recording})
            home.findViewById(id).performClick();
        assertTrue(service.isChecked());
        assertFalse(((ToggleButton) home.findViewById(R.id.tb_screenshot)).isChecked());
        assertFalse(((ToggleButton) home.findViewById(R.id.tb_screen_recording)).isChecked());
        assertFalse(pref.isOverlayEnabled() || pref.getRecordingButtonMode());
        assertNull(shadowOf(home).getNextStoppedService());
    }
}
