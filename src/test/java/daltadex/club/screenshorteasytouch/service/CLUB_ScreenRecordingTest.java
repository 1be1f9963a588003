/*
 * Exercises screen recording end to end under Robolectric: the floating record button and its
 * menu, the notification's actions, the countdown overlay, the recorder settings and the timer.
 * setUp fakes a back camera with four recording profiles and a stored capture grant, then starts
 * the service and keeps its record button binding. Tests read results from static state in the
 * recorder class, the shadowed media recorder, the window and notification managers, and the
 * preference store. tearDown resets those statics because they outlive a test. Looper time is
 * advanced by hand, so countdowns move only as a test idles.
 */
package daltadex.club.screenshorteasytouch.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubRecordScreenLayoutBinding;
import daltadex.club.screenshorteasytouch.dialog.CLUB_VideoPreviewDialog;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

import static androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.drag;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen recording through the capture service's recording button and notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMediaProjectionManager.class, ShadowMediaProjectionManager.ShadowMediaProjection.class})
public class CLUB_ScreenRecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);
    private ServiceController<CLUB_ScreenCaptureRecordService> controller;
    private CLUB_ScreenCaptureRecordService service;
    // The service's record button layout; taps on its fabHead open and close the menu of start,
    // stop, pause, home and camera items.
    private ClubRecordScreenLayoutBinding button;

    @Before
    public void setUp() {
        // The device: a back camera with its recording profiles, and the capture grant given.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Each row holds a quality constant and the video bitrate of its profile. All four share
        // 24 fps, 1280x720 and AAC audio, so the bitrate alone shows which profile the service
        // picked.
        int[][] profiles = {{CamcorderProfile.QUALITY_HIGH, 9_000_000}, {CamcorderProfile.QUALITY_720P, 5_000_000},
                {CamcorderProfile.QUALITY_480P, 2_500_000}, {CamcorderProfile.QUALITY_LOW, 500_000}};
        for (int[] p : profiles) {
            ShadowCamcorderProfile.addProfile(0, p[0], ShadowCamcorderProfile.createProfile(0, p[0], 2, 2, p[1], 24,
                    1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 2));
        }
        // A stored OK result and data count as a granted capture, so starting a recording skips
        // the permission screen.
        CLUB_OnNotificationClicked.setSsResultCode(Activity.RESULT_OK);
        CLUB_OnNotificationClicked.setSsData(new Intent());
        // The shadow's static count of running projections would otherwise carry over from an
        // earlier test.
        ShadowMediaProjectionManager.running = 0;
        controller = Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1);
        service = controller.get();
        button = service.getRecordLayout();
        idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Recorder and timer state lives in static fields that a destroyed service leaves set.
        // Resetting them keeps one test's recording from leaking into the next.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "pause", false);
        ReflectionHelpers.setStaticField(CLUB_MyTimer.class, "pause", false);
        ReflectionHelpers.setStaticField(CLUB_MyTimer.class, "resume", false);
        // Drops the grant so later test classes start without one.
        CLUB_OnNotificationClicked.setSsData(null);
    }


    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(View view) {
        // Down and up at the same point with no move count as a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Clicks an action of the service's current notification. */
    private View notification(int action) {
        // The newest notification is the service's current one.
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Inflating the RemoteViews gives real views, so a click runs the same handler as a tap on
        // the notification. An action of 0 only reads the views.
        View views = all.get(all.size() - 1).contentView.apply(app, new FrameLayout(app));
        if (action != 0) {
            views.findViewById(action).performClick();
            idle();
        }
        return views;
    }

    private boolean shows(int id) {
        return notification(0).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static ShadowMediaRecorder recorder() {
        // Reads the recorder the service keeps in a static field, so it is only meaningful after a
        // recording was started.
        return shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(CLUB_ScreenRecorderClicked.class, "mediaRecorder"));
    }

    /** The recording button's start, with the countdown "None". */
    private void record() {
        // Countdown setting 0 is None, so the start click records at once.
        pref.setRecorderCountDown(0);
        tap(button.fabHead);
        button.ivStart.performClick();
        idle();
        assertTrue(CLUB_ScreenRecorderClicked.isRecordingScreen());
    }

    private TextView countDown() {
        // The countdown overlay is the window added last.
        return overlays().get(overlays().size() - 1).findViewById(R.id.tv_count_down);
    }

    /** The countdown's animation must not run the clock on: frames come with the test's clock only. */
    private static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void startFromTheButtonMenuCountsDownThenRecords() {
        pauseFrames();
        tap(button.fabHead);
        assertEquals(View.VISIBLE, button.ivStart.getVisibility());
        assertEquals(View.VISIBLE, button.ivHome.getVisibility());
        button.ivStart.performClick();
        assertEquals(View.GONE, button.ivStart.getVisibility());
        idleFor(500);
        View overlay = overlays().get(overlays().size() - 1);
        assertEquals("3", countDown().getText().toString());
        // A start from the notification while counting down starts nothing more.
        int shown = overlays().size();
        // This start from the notification lands during the countdown and must add no second
        // overlay.
        notification(R.id.ll_start_record);
        assertEquals(shown, overlays().size());
        // At 500 + 2499 = 2999 ms the last number is up and nothing records yet. One more
        // millisecond reaches 3000 and starts the recording.
        idleFor(2499);
        assertEquals("1", countDown().getText().toString());
        assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
        idleFor(1);

        assertTrue(CLUB_ScreenRecorderClicked.isRecordingScreen());
        // The countdown overlay is removed once recording begins.
        assertFalse(overlays().contains(overlay));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().getState());
        // With a surface source the recorder takes frames from the projection, not from a camera.
        assertEquals(MediaRecorder.VideoSource.SURFACE, recorder().getVideoSource());
        assertEquals(1, ShadowMediaProjectionManager.running);
        // Files go to a Screen Recordings folder under the public Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screen Recordings");
        assertEquals(dir, new File(recorder().getOutputPath()).getParentFile());
        assertEquals(View.VISIBLE, button.tvTimer.getVisibility());
        assertEquals("00:00", button.tvTimer.getText().toString());
    }

    @Test
    public void startAndStopFromTheNotification() {
        pref.setRecorderCountDown(0);
        // With no countdown the notification's start records during the click and idle.
        notification(R.id.ll_start_record);
        assertTrue(CLUB_ScreenRecorderClicked.isRecordingScreen());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().getState());
        assertEquals(View.VISIBLE, button.tvTimer.getVisibility());
        // The notification is rebuilt for the recording state, with stop and pause shown and start
        // hidden.
        assertTrue(shows(R.id.view_stop_record) && shows(R.id.view_pause));
        assertFalse(shows(R.id.view_start_record));

        notification(R.id.ll_stop_record);
        assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
        // Stopping opens the video preview and brings the start action back.
        assertEquals(CLUB_VideoPreviewDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shows(R.id.view_start_record));
        assertEquals(View.GONE, button.tvTimer.getVisibility());
    }

    @Test
    public void stopFromTheButtonOpensThePreviewOfTheFile() throws java.io.IOException {
        record();
        // The device's encoder writes the file.
        File video = new File(recorder().getOutputPath());
        // The shadow recorder writes nothing, so the file the encoder would write is created here,
        // giving the preview an existing file to open.
        assertTrue(video.createNewFile());
        // Kept before the stop so its state can still be read after the service lets the recorder
        // go.
        ShadowMediaRecorder shadow = recorder();
        tap(button.fabHead);
        button.ivStop.performClick();
        idle();

        assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        // A projection count back at 0 shows the stop ended the capture as well.
        assertEquals(0, ShadowMediaProjectionManager.running);
        assertEquals(View.GONE, button.tvTimer.getVisibility());
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(CLUB_VideoPreviewDialog.class.getName(), preview.getComponent().getClassName());
        // The preview gets the recorded file under the "file" extra. Built from that intent, it
        // does not finish itself.
        assertEquals(video, preview.getSerializableExtra("file"));
        assertFalse(Robolectric.buildActivity(CLUB_VideoPreviewDialog.class, preview).setup().get().isFinishing());
    }

    @Test
    public void pauseAndResumeFromTheButton() {
        record();
        tap(button.fabHead);
        assertEquals(View.VISIBLE, button.ivPause.getVisibility());
        // One ivPause item toggles: the first click pauses and swaps its image to the resume
        // drawable, and the second click resumes.
        button.ivPause.performClick();
        idle();
        assertTrue(CLUB_ScreenRecorderClicked.isPause());
        assertEquals(R.drawable.resume_button, shadowOf(button.ivPause.getDrawable()).getCreatedFromResId());
        // The notification follows the button and offers resume while paused.
        assertTrue(shows(R.id.view_resume));

        button.ivPause.performClick();
        idle();
        assertFalse(CLUB_ScreenRecorderClicked.isPause());
        assertEquals(R.drawable.pause_button, shadowOf(button.ivPause.getDrawable()).getCreatedFromResId());
        assertTrue(shows(R.id.view_pause));
    }

    @Test
    public void pauseAndResumeFromTheNotification() {
        record();
        // Pausing from the notification also updates the button's image, so both controls share
        // one pause state.
        notification(R.id.ll_pause);
        assertTrue(CLUB_ScreenRecorderClicked.isPause());
        assertEquals(R.drawable.resume_button, shadowOf(button.ivPause.getDrawable()).getCreatedFromResId());
        assertTrue(shows(R.id.view_resume));
        notification(R.id.ll_resume);
        assertFalse(CLUB_ScreenRecorderClicked.isPause());
        assertTrue(shows(R.id.view_pause));
        // Resume leaves the recording running.
        assertTrue(CLUB_ScreenRecorderClicked.isRecordingScreen());
    }

    @Test
    public void exitIsRefusedWhileRecording() {
        record();
        // Exit while recording only shows a toast, and no stop of the service is requested.
        notification(R.id.ll_exit);
        assertEquals("Please stop screen recording first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStoppedService());

        tap(button.fabHead);
        // After the stop, the same exit action stops the service.
        button.ivStop.performClick();
        notification(R.id.ll_exit);
        assertEquals(CLUB_ScreenCaptureRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Resolution picks the profile (its bitrate stands when quality is Auto), then quality, fps, audio. */
    @Test
    @Config(qualifiers = "w321dp-h471dp")
    public void settingsMapToTheRecorder() {
        // The screen is 321 by 471 dp, which at the default density is as many pixels. The
        // recorder gets 320 by 470, each rounded down to even.
        pref.setRecorderCountDown(0);
        // resolution, quality, fps, audio -> bitrate, frame rate, audio encoder
        int[][] cases = {{0, 0, 0, 0, 9_000_000, 30, 0}, {2, 0, 1, 1, 5_000_000, 60, MediaRecorder.AudioEncoder.AAC},
                {4, 0, 6, 0, 2_500_000, 15, 0}, {6, 0, 5, 0, 500_000, 20, 0}, {0, 1, 2, 0, 16_000_000, 50, 0},
                {0, 5, 4, 0, 8_000_000, 30, 0}, {3, 9, 3, 0, 1_000_000, 40, 0}};
        // For {2, 0, 1, 1}, resolution 2 picks the 720P profile and quality 0 (Auto) keeps its
        // 5,000,000. Fps setting 1 gives 60 and audio on gives AAC. For {0, 1, 2, 0}, quality 1
        // replaces the HIGH profile's 9,000,000 with 16,000,000. Audio off leaves the encoder at
        // 0.
        for (int[] c : cases) {
            pref.setRecorderResolution(c[0]);
            pref.setRecorderQuality(c[1]);
            pref.setRecorderFPS(c[2]);
            pref.setRecorderAudioMode(c[3] == 1);
            // With countdown None this call starts a recording at once with the current settings.
            // The call at the loop's end stops it, so each case starts fresh.
            service.showCountDown();
            String at = java.util.Arrays.toString(c);
            assertEquals(at, c[4], recorder().getVideoEncodingBitRate());
            assertEquals(at, c[5], recorder().getVideoFrameRate());
            assertEquals(at, c[6], recorder().getAudioEncoder());
            assertEquals(at, MediaRecorder.VideoEncoder.H264, recorder().getVideoEncoder());
            assertEquals(at, MediaRecorder.OutputFormat.MPEG_4, recorder().getOutputFormat());
            // The screen's size, made even.
            assertEquals(320, recorder().getVideoWidth());
            assertEquals(470, recorder().getVideoHeight());
            service.showCountDown();
        }
    }

    @Test
    public void countDownSettingsAreNoneThreeFiveAndTenSeconds() {
        pauseFrames();
        // Setting indexes 0 to 3 map to these seconds.
        int[] seconds = {0, 3, 5, 10};
        for (int setting = 0; setting < seconds.length; setting++) {
            pref.setRecorderCountDown(setting);
            service.showCountDown();
            if (seconds[setting] > 0) {
                idleFor(500);
                assertEquals(String.valueOf(seconds[setting]), countDown().getText().toString());
                // For setting 2 (5 s), 500 + 4499 = 4999 ms still waits, and the next millisecond
                // reaches 5000 and records.
                idleFor(seconds[setting] * 1000L - 501);
                assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
                idleFor(1);
            }
            assertTrue("setting " + setting, CLUB_ScreenRecorderClicked.isRecordingScreen());
            // A second call while recording stops it, ready for the next setting.
            service.showCountDown();
            assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
        }
    }

    @Test
    public void timerLeavesOutPausedTime() throws InterruptedException {
        TextView tv = new TextView(app);
        // Started 125 s ago, the timer reads 02:05 in minutes and seconds.
        new CLUB_MyTimer(System.currentTimeMillis() - 125_000, tv).run();
        assertEquals("02:05", tv.getText().toString());

        // With 10.5 s elapsed it shows 00:10, so part seconds are dropped.
        CLUB_MyTimer timer = new CLUB_MyTimer(System.currentTimeMillis() - 10_500, tv);
        timer.run();
        assertEquals("00:10", tv.getText().toString());
        // pause and resume set class-wide static state. The second spent paused is left out, so
        // the reading stays at 00:10.
        CLUB_MyTimer.pause();
        timer.run();
        // A real sleep, because the timer reads the wall clock rather than the looper's clock.
        Thread.sleep(1000);
        CLUB_MyTimer.resume();
        timer.run();
        assertEquals("00:10", tv.getText().toString());
    }

    @Test
    public void buttonDraggedAlongOneAxisSnapsToTheEdge() {
        WindowManager.LayoutParams params = CLUB_ScreenCaptureRecordService.Companion.getRecordingParams();
        // Starts from the left edge so that the snap to the right is a real move.
        params.x = 0;
        // The two y values are equal, so the move is along x only. It counts as a drag, so the
        // menu stays closed, and on release the head snaps right and the place is saved.
        drag(button.fabHead, 10, 10, 250, 10);
        assertFalse(service.getRecordSettingOpen());
        assertEquals(CLUB_Utils.getDisplayWidthPercent(100f) - button.fabHead.getWidth(), params.x);
        assertEquals(params.x, pref.getRecorderX());
    }

    /** The menu opens toward the middle: on the right half to the head's left, on the left half to its right. */
    @Test
    public void buttonMenuOpensTowardTheMiddleOnEachSide() {
        WindowManager.LayoutParams params = CLUB_ScreenCaptureRecordService.Companion.getRecordingParams();
        ConstraintLayout.LayoutParams head = (ConstraintLayout.LayoutParams) button.fabHead.getLayoutParams();
        ConstraintLayout.LayoutParams home = (ConstraintLayout.LayoutParams) button.ivHome.getLayoutParams();
        ConstraintLayout.LayoutParams pause = (ConstraintLayout.LayoutParams) button.ivPause.getLayoutParams();
        ConstraintLayout.LayoutParams camera = (ConstraintLayout.LayoutParams) button.ivCamera.getLayoutParams();
        int id = button.fabHead.getId();
        // Pass 0 checks the idle menu, with home as the item beside the head. Pass 1 runs after
        // record() and checks pause, plus the camera item that then also sits beside the head.
        for (int recording = 0; recording < 2; recording++) {
            ConstraintLayout.LayoutParams inner = recording == 0 ? home : pause;
            // 300 is taken as the right half, so the head is pinned to the parent's right and the
            // items open to its left.
            params.x = 300;
            tap(button.fabHead);
            assertTrue(service.getRecordSettingOpen());
            assertEquals(id, inner.rightToLeft);
            assertEquals(UNSET, inner.leftToRight);
            assertEquals(PARENT_ID, head.rightToRight);
            assertEquals(UNSET, head.leftToLeft);
            if (recording == 1) assertEquals(id, camera.rightToLeft);
            tap(button.fabHead);
            assertFalse(service.getRecordSettingOpen());

            // At 100, on the left half, the constraints flip: the head is pinned left and the
            // items open to its right.
            params.x = 100;
            tap(button.fabHead);
            assertEquals(id, inner.leftToRight);
            assertEquals(UNSET, inner.rightToLeft);
            assertEquals(PARENT_ID, head.leftToLeft);
            assertEquals(UNSET, head.rightToRight);
            if (recording == 1) assertEquals(id, camera.leftToRight);
            tap(button.fabHead);
            // Starts a recording so the second pass sees the recording menu.
            if (recording == 0) record();
        }
    }
}
