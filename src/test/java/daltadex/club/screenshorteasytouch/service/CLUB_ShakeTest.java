/*
 * Checks shake gestures on the running capture service: a strong enough accelerometer reading
 * either takes a screenshot or stops a recording, each only when its preference is on. Each test
 * adds an accelerometer to the shadow sensor manager before starting the service, and shake() then
 * feeds single readings to its listeners. The stop test builds a running recording directly in the
 * recorder's static fields. dropGrant resets the grant and the recording flag afterwards.
 */
package daltadex.club.screenshorteasytouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import daltadex.club.screenshorteasytouch.activity.CLUB_MediaProjectionPermissionActivity;
import daltadex.club.screenshorteasytouch.dialog.CLUB_VideoPreviewDialog;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;

/** Shaking the phone while the capture service runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CLUB_ShakeTest.ShadowStoppableProjection.class)
public class CLUB_ShakeTest {

    /** A granted screen capture: stopping it has nothing to release here. */
    @Implements(MediaProjection.class)
    public static class ShadowStoppableProjection {
        @Implementation
        protected void stop() {
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private CLUB_AppSharedPref pref;

    @Before
    public void startService() {
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Added before the service starts, so the service finds a sensor to register on.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        pref = CLUB_AppSharedPref.getInstance(app);
        Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1);
    }

    @After
    public void dropGrant() {
        CLUB_OnNotificationClicked.setSsData(null);
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", false);
    }

    /** One reading of the given strength in g, a second after the last. */
    private void shake(float g) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The whole reading is on the z axis in m/s², so its strength is g times Earth's gravity.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(1).setValues(new float[] {0, 0, g * SensorManager.GRAVITY_EARTH}).build());
    }

    @Test
    public void shakeTakesAScreenshotOnlyWithItsSetting() {
        // With the setting off, even a strong reading does nothing.
        shake(3);
        assertNull(started.getNextStartedActivity());
        pref.setShakeToScreenshot(true);
        shake(2);                                    // under 2.5 g is no shake
        assertNull(started.getNextStartedActivity());
        shake(3);
        // Without a stored capture grant the screenshot asks for one first.
        Intent intent = started.getNextStartedActivity();
        assertEquals(CLUB_MediaProjectionPermissionActivity.class.getName(), intent.getComponent().getClassName());
        // The permission screen is told which capture asked, 0 on this screenshot path.
        assertEquals(0, intent.getIntExtra("for", -1));
    }

    @Test
    public void shakeStopsARecordingOnlyWithItsSetting() {
        File video = new File(app.getFilesDir(), "Video-1.mp4");
        // A stored grant, so the stop path does not ask for one.
        CLUB_OnNotificationClicked.setSsData(new Intent());
        // A running recording, as the recorder keeps it.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "recordingScreen", true);
        // The fields are set as a started recording leaves them. The projection and display are
        // made by Robolectric with no capture behind them.
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "mediaRecorder", new MediaRecorder(app));
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "mediaProjection", Shadow.newInstanceOf(MediaProjection.class));
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "virtualDisplay", Shadow.newInstanceOf(VirtualDisplay.class));
        ReflectionHelpers.setStaticField(CLUB_ScreenRecorderClicked.class, "file", video);

        // Shake-to-stop is off, so the recording keeps going.
        shake(3);
        assertTrue(CLUB_ScreenRecorderClicked.isRecordingScreen());
        pref.setRecorderShakeToStop(true);
        shake(3);
        assertFalse(CLUB_ScreenRecorderClicked.isRecordingScreen());
        // A stop by shake opens the preview on the recording's file, as a stop from the button
        // does.
        Intent preview = started.getNextStartedActivity();
        assertEquals(CLUB_VideoPreviewDialog.class.getName(), preview.getComponent().getClassName());
        assertEquals(video, preview.getSerializableExtra("file"));
    }
}
