/*
 * Toggles screen recording from broadcasts. Each broadcast does one of three things: it asks for
 * media projection permission, it runs an on-screen countdown and then starts recording, or it
 * stops the current recording. The recorder, projection, virtual display, output file, permission
 * result and listener are all static, so this state survives across separate receiver instances.
 * When the countdown ends, a MediaRecorder is built from the saved preferences and its input
 * surface is fed by a virtual display that mirrors the screen. stopScreenRecording finalises the
 * recording and reports the file to the listener. Pause and resume act on the running recorder and
 * work only on API 24 and above.
 */
package daltadex.club.screenshorteasytouch.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.CLUB_MediaProjectionPermissionActivity;
import daltadex.club.screenshorteasytouch.databinding.ClubCountDownOverlayLayoutBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ScreenRecorderClicked extends BroadcastReceiver {

    private static final String TAG = "SCREEN_RECORDER";
    /**
     * Becomes true only after mediaRecorder.start() succeeds, and false again when
     * stopScreenRecording finalises. Other receivers read it through isRecordingScreen().
     */
    private static boolean recordingScreen = false;
    /**
     * Set by pauseRecording and cleared by resumeRecording and stopScreenRecording.
     */
    private static boolean pause = false;
    /**
     * This is an instance field that onFinish sets lazily, unlike the static recorder state.
     */
    private CLUB_AppSharedPref sharedPref = null;
    /**
     * Paired with data, this projection result is read only below Android Q; from Q on, the pair
     * kept by CLUB_OnNotificationClicked is used instead.
     */
    private static int resultCode;
    private WindowManager windowManager;
    private Context context;
    /**
     * Non-null only while the countdown overlay is attached, and onReceive uses it as a guard
     * against starting a second countdown.
     */
    private static ClubCountDownOverlayLayoutBinding countDown;
    private static Intent data;
    private static MediaRecorder mediaRecorder;
    /**
     * Holds a single listener that replaces any previous one. The start and stop paths check it
     * for null; pauseRecording and resumeRecording do not.
     */
    private static OnRecorderConfigChange configChange;
    /**
     * Set before prepare() to the same path given to setOutputFile, handed to recordingCompleted,
     * then cleared.
     */
    private static File file;
    private static MediaProjection mediaProjection;
    private static VirtualDisplay virtualDisplay;

    public static int getSrResultCode() {
        return resultCode;
    }

    public static void setSrResultCode(int resultCode) {
        CLUB_ScreenRecorderClicked.resultCode = resultCode;
    }

    public static Intent getData() {
        return data;
    }

    public static void setData(Intent data) {
        CLUB_ScreenRecorderClicked.data = data;
    }

    public static boolean isRecordingScreen() {
        return recordingScreen;
    }

    public static boolean isPause() {
        return pause;
    }

    public static void setOnRecorderConfigChange(OnRecorderConfigChange configChange) {
        CLUB_ScreenRecorderClicked.configChange = configChange;
    }

    /**
     * Picks one of three paths: no projection permission data, not yet recording (start), or
     * already recording (stop), so repeated broadcasts alternate between start and stop.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Asks the system to close its dialogs, such as an expanded notification shade, before the
        // overlay appears or capture begins.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // Checks the permission data the later getMediaProjection call will use. Below Q that is
        // this class's data; from Q on it is CLUB_OnNotificationClicked's. If it is missing, only
        // the permission activity is opened and nothing is recorded on this broadcast.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && data == null) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && CLUB_OnNotificationClicked.getSsData() == null)) {
            Log.d(TAG, "getScreenShot: Intent Data is null.");
            Bundle bundle = new Bundle();
            bundle.putInt("for", 1);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            context.startActivity(new Intent(context, CLUB_MediaProjectionPermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle)
            );
        } else if (!recordingScreen) {
            // A countdown already running, from this or another receiver, starts the recording.
            if (countDown != null) return;
            // Stays 0 unless the preference is 1, 2 or 3.
            int countDownMillis = 0;
            int recorderCountDown = CLUB_AppSharedPref.getInstance(context).getRecorderCountDown();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            countDown = ClubCountDownOverlayLayoutBinding.inflate(LayoutInflater.from(context));

            // The overlay fills the screen but is neither focusable nor touchable, so input passes
            // to the apps beneath it. TYPE_APPLICATION_OVERLAY replaces TYPE_PHONE from Android O
            // on.
            WindowManager.LayoutParams countDownParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,  // Full screen width
                    WindowManager.LayoutParams.MATCH_PARENT,  // Full screen height
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    ,
                    PixelFormat.TRANSLUCENT // Transparent background
            );

            countDownParams.gravity = Gravity.CENTER;

            windowManager.addView(countDown.getRoot(), countDownParams);

            // Maps the preference to a delay. For example, 2 gives 5000 ms; any other value leaves
            // 0, and the timer then reaches onFinish without a visible count.
            switch (recorderCountDown) {
                case 1:
                    countDownMillis = 3000;
                    break;
                case 2:
                    countDownMillis = 5000;
                    break;
                case 3:
                    countDownMillis = 10000;
                    break;
            }
            new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the whole seconds left, rounded up. For example, 2998 ms remaining
                    // gives 2998 / 1000 + 1 = 3, and 998 ms gives 1.
                    countDown.tvCountDown.setText((millisUntilFinished / 1000 + 1) + "");
                    countDown.tvCountDown.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_zoom_out));
                }

                @Override
                public void onFinish() {
                    // The overlay is removed and countDown is nulled before recorder setup, so a
                    // later broadcast is not blocked by the guard even if setup fails.
                    windowManager.removeView(countDown.getRoot());
                    windowManager = null;
                    countDown = null;
                    Log.d(TAG, "onReceive: Receiver Received Call.");
                    if (sharedPref == null) {
                        sharedPref = CLUB_AppSharedPref.getInstance(context);
                    }
                    Log.d(TAG, "onReceive: Starting Screen Recording");

                    // Builds a fresh recorder on each start. MediaRecorder needs its sources set
                    // before setOutputFormat, its encoders and sizes after it, and prepare() last,
                    // so the order of calls below matters.
                    mediaRecorder = new MediaRecorder();

                    // An audio source is set only when audio mode is on, and the audio encoder
                    // further down is set under the same condition; the two must stay in step.
                    if (sharedPref.getRecorderAudioMode()) {
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                    }
                    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                    CamcorderProfile camcorderProfile;

                    // Resolution values 1–2 map to the 720p profile, 3–4 to 480p and 5–6 to the
                    // low profile; anything else uses the high profile. Only the profile's
                    // audioCodec, videoBitRate and videoFrameRate are read later, because the
                    // frame size comes from the display metrics.
                    switch (sharedPref.getRecorderResolution()) {
                        case 1:
                        case 2:
                            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                            break;
                        case 3:
                        case 4:
                            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                            break;
                        case 5:
                        case 6:
                            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
                            break;
                        default:
                            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                            break;
                    }

                    camcorderProfile.fileFormat = MediaRecorder.OutputFormat.DEFAULT;
                    // Quality 1 gives 16 Mbps, dropping 2 Mbps per step down to 8 at 2 Mbps, and 9
                    // gives 1 Mbps; any other value keeps the profile's own bit rate.
                    switch (sharedPref.getRecorderQuality()) {
                        case 1:
                            camcorderProfile.videoBitRate = 16000000;
                            break;
                        case 2:
                            camcorderProfile.videoBitRate = 14000000;
                            break;
                        case 3:
                            camcorderProfile.videoBitRate = 12000000;
                            break;
                        case 4:
                            camcorderProfile.videoBitRate = 10000000;
                            break;
                        case 5:
                            camcorderProfile.videoBitRate = 8000000;
                            break;
                        case 6:
                            camcorderProfile.videoBitRate = 6000000;
                            break;
                        case 7:
                            camcorderProfile.videoBitRate = 4000000;
                            break;
                        case 8:
                            camcorderProfile.videoBitRate = 2000000;
                            break;
                        case 9:
                            camcorderProfile.videoBitRate = 1000000;
                            break;
                    }
                    int fps = sharedPref.getRecorderFPS();
                    // FPS value 4 and any unlisted value give 30 fps; for example, 5 gives 20.
                    switch (fps) {
                        case 1:
                            camcorderProfile.videoFrameRate = 60;
                            break;
                        case 2:
                            camcorderProfile.videoFrameRate = 50;
                            break;
                        case 3:
                            camcorderProfile.videoFrameRate = 40;
                            break;
                        case 4:
                        default:
                            camcorderProfile.videoFrameRate = 30;
                            break;
                        case 5:
                            camcorderProfile.videoFrameRate = 20;
                            break;
                        case 6:
                            camcorderProfile.videoFrameRate = 15;
                            break;
                    }
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    if (sharedPref.getRecorderAudioMode()) {
                        mediaRecorder.setAudioEncoder(camcorderProfile.audioCodec);
                    }
                    mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                    mediaRecorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
                    mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);


                    DisplayMetrics metrics = new DisplayMetrics();
                    // This local variable shadows the windowManager field, which was set to null a
                    // few lines above.
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(metrics);

                    // Get the screen dimensions
                    int width = metrics.widthPixels;
                    int height = metrics.heightPixels;

                    // Make sure the dimensions are divisible by 2
                    width = (width % 2 == 0) ? width : width - 1;
                    height = (height % 2 == 0) ? height : height - 1;

                    // Log for debugging
                    Log.d(TAG, "onReceive: Width " + width + " | Height " + height);

                    // Set the adjusted screen size
                    mediaRecorder.setVideoSize(width, height);


                    // Uses the millisecond timestamp in the file name, so recordings started at
                    // different times get distinct files.
                    String name = "Video-" + System.currentTimeMillis() + ".mp4";

                    // Creates the directory under the app storage path on first use.
                    File dir = new File(CLUB_Utils.getAppStorageStringPath(context) + File.separator + "Screen Recordings");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    file = new File(dir.getAbsolutePath() + File.separator + name);

                    mediaRecorder.setOutputFile(dir.getAbsolutePath() + File.separator + name);

                    try {
                        Log.d(TAG, "onReceive: Preparing Media Recorder");
                        mediaRecorder.prepare();
                        Log.d(TAG, "onReceive: Media Recorder Prepared");
                        Log.d(TAG, "onReceive: Setting Media Projection.");
                        // Below Q, the stored pair is checked again because it could be cleared
                        // while the countdown runs. Returning here leaves the recording not
                        // started.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (data == null) {
                                Toast.makeText(context, "Media Projection Intent data is null.", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                                    .getMediaProjection(resultCode, getData());
                        } else {
                            mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                                    .getMediaProjection(CLUB_OnNotificationClicked.getSsResultCode(), CLUB_OnNotificationClicked.getSsData());
                        }
                        Log.d(TAG, "onReceive: Media Projection Set.");
                        Log.d(TAG, "onReceive: Setting Virtual Display.");
                        // The virtual display renders a mirror of the screen directly into the
                        // recorder's input surface. Its size and density come from CLUB_Utils, not
                        // from the even-adjusted width and height above.
                        virtualDisplay = mediaProjection.createVirtualDisplay("Screenshot Touch Recording",
                                CLUB_Utils.getDisplayWidthPercent(100.0F), CLUB_Utils.getDisplayHeightPercent(100.0F),
                                CLUB_Utils.getDisplayDensity(), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                mediaRecorder.getSurface(), null, null);
                        Log.d(TAG, "onReceive: Virtual Display Set.");
                        try {
                            Log.d(TAG, "onReceive: Starting Media recorder.");
                            mediaRecorder.start();
                            // The flag is set only after start() returns, so a failed start never
                            // makes the next broadcast take the stop path.
                            recordingScreen = true;

                            Log.d(TAG, "onReceive:  Media recorder started.");
                            if (configChange != null) {
                                configChange.recordingStatus(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "onReceive: Media Recorder Starting failed.");
                            stopScreenRecording();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopScreenRecording();
                        Log.d(TAG, "onReceive: Something went wrong." + e.getMessage());
                        // Falls back to a generic message when the exception has none.
                        if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                            Log.d(TAG, "onReceive: " + e.getMessage());
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.start();
        } else {
            // A broadcast that arrives while recording stops and finalises the capture.
            stopScreenRecording();
        }
    }

    /**
     * Finalises only when recorder, projection and display all exist. A paused recording is
     * resumed first so the timer and listener see a resume before the stop. The recorder is released
     * and the fields are cleared on every path, so the next broadcast starts fresh.
     */
    private void stopScreenRecording() {
        Log.d(TAG, "onReceive: Stopping Screen Recording.");
        Log.d(TAG, "onReceive: Stopping Media Recorder.");
        if (mediaRecorder != null && mediaProjection != null && virtualDisplay != null) {
            if (pause) {
                resumeRecording();
            }
            pause = false;
            try {
                mediaRecorder.stop();
                Log.d(TAG, "onReceive: Media Recorder Stopped.");
                Log.d(TAG, "onReceive: Screen Recording Stopped.");
            } catch (RuntimeException e) {
                Log.d(TAG, "onReceive: Could not stop screen recording.");
                Log.d(TAG, "onReceive: Could not stop Media recorder.");
                e.printStackTrace();
            }
            // MediaProjection exists only from Lollipop on, so on any device that reached this
            // point the branch runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.d(TAG, "onReceive: Stopping Media Projection.");
                mediaProjection.stop();
                Log.d(TAG, "onReceive: Media Projection Stopped.");
                Log.d(TAG, "onReceive: Releasing Virtual display.");
                virtualDisplay.release();
                Log.d(TAG, "onReceive: Virtual display released.");
            }
            // The listener receives the file before recordingStatus(false), and file is cleared
            // only after both callbacks.
            if (configChange != null) {
                configChange.recordingCompleted(file);
            }
            recordingScreen = false;
            if (configChange != null) {
                configChange.recordingStatus(false);
            }
            file = null;
        }
        // Releasing and clearing the recorder runs even when the finalising block was skipped, for
        // example after a failed prepare().
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        mediaRecorder = null;
        mediaProjection = null;
        virtualDisplay = null;
    }


    /**
     * MediaRecorder.pause() exists only from Android N; below that, the call does nothing. It
     * expects an active recording and a registered listener.
     */
    public void pauseRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d(TAG, "onReceive: Pausing Screen Recording.");
            Log.d(TAG, "onReceive: Pausing Media Recorder.");
            mediaRecorder.pause();
            Log.d(TAG, "onReceive: Media Recorder Paused.");
            Log.d(TAG, "onReceive: Screen Recording Paused.");
            CLUB_MyTimer.pause();
            pause = true;
            configChange.onPause();
        }
    }

    /**
     * Undoes pauseRecording. stopScreenRecording also calls it, so a paused recording is resumed
     * before it is stopped.
     */
    public void resumeRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d(TAG, "onReceive: Resuming Screen Recording.");
            Log.d(TAG, "onReceive: Resuming Media Recorder.");
            mediaRecorder.resume();
            Log.d(TAG, "onReceive: Media recorder resumed.");
            Log.d(TAG, "onReceive: Screen recording resumed.");
            CLUB_MyTimer.resume();
            pause = false;
            configChange.onResume();
        }
    }

    /**
     * Callbacks for recording state: recordingStatus(true) after a successful start, and on stop
     * recordingCompleted(file) followed by recordingStatus(false).
     */
    public interface OnRecorderConfigChange {
        void recordingCompleted(File outputPath);

        void recordingStatus(boolean status);

        void onPause();

        void onResume();
    }
}
