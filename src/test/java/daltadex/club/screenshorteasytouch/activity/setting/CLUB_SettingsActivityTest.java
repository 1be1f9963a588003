/*
 * Tests the two-page settings screen, with recorder options on page 1 and screenshot options on
 * page 0. Each choice dialog and check box must save to CLUB_AppSharedPref, show in its label and
 * survive into a new screen. While a recording runs, every change but shake-to-stop is refused;
 * after a change, a running service is stopped and started again. Ticking record audio first asks
 * for the microphone.
 */
package daltadex.club.screenshorteasytouch.activity.setting;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.function.Supplier;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;

@RunWith(RobolectricTestRunner.class)
public class CLUB_SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton preferences the screen writes to; the tests read the saved values straight
     * from it.
     */
    private final CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);

    @After
    public void notRecording() {
        // Reset by reflection because one test sets it to simulate a recording in progress.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
        // A restart here only records the stop, so no service clears the flag.
        CLUB_ScreenCaptureRecordService.setRestarting(false);
    }


    private static CLUB_SettingsActivity open() {
        // fromFab set to true opens the screen on the recorder page, as the first test checks.
        return Robolectric.buildActivity(CLUB_SettingsActivity.class, new Intent().putExtra("fromFab", true)).setup().get();
    }

    private static View page(CLUB_SettingsActivity settings, int position) {
        ViewPager2 pages = settings.findViewById(R.id.vp);
        // Jumps without animation so the page's fragment exists after the idle; its tag is "f"
        // plus the adapter's item id.
        pages.setCurrentItem(position, false);
        idle();
        return settings.getSupportFragmentManager().findFragmentByTag("f" + pages.getAdapter().getItemId(position)).getView();
    }

    /** Taps the row, then the dialog's entry at position. */
    private static void choose(View page, int row, int position) {
        page.findViewById(row).performClick();
        idle();
        // The choice dialog is the latest one shown; its entries are a RecyclerView, and position
        // picks the row.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean checked(View page, int id) {
        return ((CheckBox) page.findViewById(id)).isChecked();
    }

    @Test
    public void everyChoiceIsSavedAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // {row, label, position, label text, saved value, pref}
        Object[][] recorder = {
                {R.id.ll_resolution, R.id.tv_resolution_selected, 2, "640p", 2, (Supplier<Object>) pref::getRecorderResolution},
                {R.id.ll_quality, R.id.tv_quality_selected, 3, "12 Mbps", 3, (Supplier<Object>) pref::getRecorderQuality},
                {R.id.ll_fps, R.id.tv_fps_selected, 1, "60 FPS", 1, (Supplier<Object>) pref::getRecorderFPS},
                {R.id.ll_orientation, R.id.tv_orientation_selected, 2, "Landscape", 2, (Supplier<Object>) pref::getRecorderOrientation},
                {R.id.ll_count_down, R.id.tv_count_down_selected, 3, "10 Seconds", 3, (Supplier<Object>) pref::getRecorderCountDown}};
        // Here the saved value can differ from the position: image quality at position 3 saves 50,
        // and icon size Medium at position 2 saves 9f.
        Object[][] screenshot = {
                {R.id.ll_action_after_capture, R.id.tv_action_after_capture_selected, 2, "Show Preview Dialog", 2, (Supplier<Object>) pref::getImageAfterCaptureMode},
                {R.id.ll_image_quality, R.id.tv_image_quality_selected, 3, "50%", 50, (Supplier<Object>) pref::getImageQuality},
                {R.id.ll_image_file_format, R.id.tv_image_file_format_selected, 1, "JPEG", 1, (Supplier<Object>) pref::getImageFileFormat},
                {R.id.ll_icon_size, R.id.tv_icon_size_selected, 2, "Medium", 9f, (Supplier<Object>) pref::getOverlaySize}};
        // Each box is clicked once: the recording button and overlay mode end off and every other
        // box on, as the later asserts show.
        int[] recorderBoxes = {R.id.cb_recording_button, R.id.cb_record_audio, R.id.cb_shake_to_stop_recording};
        int[] screenshotBoxes = {R.id.cb_overlay_mode, R.id.cb_lock_overlay, R.id.cb_hide_status_bar, R.id.cb_hide_navigation_bar, R.id.cb_shake_to_ss};

        CLUB_SettingsActivity settings = open();
        // Opened from the recording button it shows the recorder tab.
        assertEquals(1, ((ViewPager2) settings.findViewById(R.id.vp)).getCurrentItem());
        // Recorder page first, then the screenshot page, choosing each row and checking both label
        // and saved value before clicking the boxes.
        for (int p = 1; p >= 0; p--) {
            View page = page(settings, p);
            for (Object[] c : p == 1 ? recorder : screenshot) {
                choose(page, (int) c[0], (int) c[2]);
                // The label shows the chosen text in parentheses, for example "(640p)" for
                // resolution position 2.
                assertTrue(text(page, (int) c[1]).contains("(" + c[3] + ")"));
                assertEquals(c[4], ((Supplier<?>) c[5]).get());
            }
            for (int box : p == 1 ? recorderBoxes : screenshotBoxes)
                page.findViewById(box).performClick();
        }
        // The recording button and overlay mode end off, and the six other boxes on.
        assertFalse(pref.getRecordingButtonMode() || pref.isOverlayEnabled());
        assertTrue(pref.getRecorderAudioMode() && pref.getRecorderShakeToStop() && pref.isOverlayLocked()
                && pref.getImageStatusBarMode() && pref.getImageNavigationBarMode() && pref.getShakeToScreenshot());
        // The service was not running, so nothing was restarted.
        assertNull(shadowOf(app).getNextStoppedService());

        // A new settings screen shows what was saved.
        settings = open();
        // The new screen must rebuild every label and box from the saved values alone.
        for (int p = 1; p >= 0; p--) {
            View page = page(settings, p);
            for (Object[] c : p == 1 ? recorder : screenshot)
                assertTrue(text(page, (int) c[1]).contains("(" + c[3] + ")"));
            for (int box : p == 1 ? recorderBoxes : screenshotBoxes)
                assertEquals(box != R.id.cb_recording_button && box != R.id.cb_overlay_mode, checked(page, box));
        }
    }

    @Test
    public void changesAreRefusedWhileRecordingAndARunningServiceIsRestarted() {
        // Fakes a running service and an active recording, so every change below except
        // shake-to-stop must be refused and no restart happen.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, CLUB_ScreenCaptureRecordService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", true);
        CLUB_SettingsActivity settings = open();
        View recorder = page(settings, 1);
        choose(recorder, R.id.ll_resolution, 2);
        // The refused resolution choice leaves the label at the saved value, shown as (Highest).
        assertEquals("(Highest)", text(recorder, R.id.tv_resolution_selected));
        for (int box : new int[]{R.id.cb_recording_button, R.id.cb_record_audio, R.id.cb_shake_to_stop_recording})
            recorder.findViewById(box).performClick();
        View screenshot = page(settings, 0);
        choose(screenshot, R.id.ll_icon_size, 2);
        for (int box : new int[]{R.id.cb_overlay_mode, R.id.cb_lock_overlay})
            screenshot.findViewById(box).performClick();

        // Nothing refused was saved: resolution stays 0 and icon size 13f, the recording button
        // and overlay mode stay on, and record audio and lock overlay stay off.
        assertEquals(0, pref.getRecorderResolution());
        assertEquals(13f, pref.getOverlaySize(), 0f);
        assertTrue(checked(recorder, R.id.cb_recording_button) && pref.getRecordingButtonMode());
        assertTrue(checked(screenshot, R.id.cb_overlay_mode) && pref.isOverlayEnabled());
        assertFalse(checked(recorder, R.id.cb_record_audio) || checked(screenshot, R.id.cb_lock_overlay) || pref.isOverlayLocked());
        // Shake-to-stop is the one setting saved while recording.
        assertTrue(pref.getRecorderShakeToStop());
        assertNull(shadowOf(app).getNextStoppedService());

        // Once recording ends, the same icon size choice saves 9f and the running service is
        // stopped and started again.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
        choose(screenshot, R.id.ll_icon_size, 2);
        assertEquals(9f, pref.getOverlaySize(), 0f);
        assertEquals(info.service, shadowOf(app).getNextStoppedService().getComponent());
        assertEquals(info.service, shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void recordAudioAsksForTheMicrophoneAndTicksOnceAllowed() {
        CLUB_SettingsActivity settings = open();
        CheckBox box = page(settings, 1).findViewById(R.id.cb_record_audio);
        String[] mic = {Manifest.permission.RECORD_AUDIO};
        // Ticking record audio without the microphone permission asks for it instead of ticking.
        box.performClick();
        assertFalse(box.isChecked()); // unticked until the answer comes
        // The request code is taken from the screen's own request, and the answer is delivered by
        // hand.
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode, mic,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Record Audio Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked() || pref.getRecorderAudioMode());

        // Asked again from a new screen (a test can't clear the open request as the system does).
        settings = open();
        box = page(settings, 1).findViewById(R.id.cb_record_audio);
        box.performClick();
        // Granted in the application as well, so permission checks after the answer also see it
        // granted.
        shadowOf(app).grantPermissions(mic);
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode, mic,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(box.isChecked() && pref.getRecorderAudioMode());
        // Only the denial toast was shown; a granted answer adds none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
