/*
 * Runs as a foreground service that keeps a notification with capture and recording controls and
 * manages windows drawn over other apps: a screenshot button, a recording button with a pop-out
 * menu, a full-screen drawing layer and a camera preview bubble. A START command leads to
 * startCapture, which posts the notification, adds the overlays the preferences enable, registers
 * for accelerometer shakes and starts a loop running PingFakeServerTask every minute. The recorder
 * and notification receivers call back through the interfaces this service registers with them;
 * the callbacks swap the recording head's listener, switch the pause icon and rebuild the
 * notification. onDestroy removes each overlay and unregisters everything, and it reports
 * serviceDestroyed unless setRestarting marked the stop as a restart.
 */
package daltadex.club.screenshorteasytouch.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import daltadex.club.screenshorteasytouch.R
import daltadex.club.screenshorteasytouch.customView.CLUB_DrawingView
import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding
import daltadex.club.screenshorteasytouch.databinding.ClubCameraOverlayLayoutBinding
import daltadex.club.screenshorteasytouch.databinding.ClubCloseOverlayLayoutBinding
import daltadex.club.screenshorteasytouch.databinding.ClubRecordScreenLayoutBinding
import daltadex.club.screenshorteasytouch.databinding.ClubScreenshotOverlayLayoutBinding
import daltadex.club.screenshorteasytouch.dialog.CLUB_VideoPreviewDialog
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils.getDisplayWidthPercent
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils.vibrate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Foreground service holding the notification, the floating screenshot button, the recording
 * button, the drawing overlay, the camera bubble and the shake listener.
 */
class CLUB_ScreenCaptureRecordService : Service(),
    CLUB_ScreenRecorderClicked.OnRecorderConfigChange,
    CLUB_OnNotificationClicked.OnScreenshotCapturedService, SensorEventListener {

    companion object {
        private const val TAG = "CAPTURE_SERVICE"
        /**
         * The channel id is used both for creating the channel and for the builder; the fixed
         * notification id lets updateNotification replace the posted notification in place.
         */
        private const val CHANNEL_ID = "screenshot_touch_service"
        private const val NOTIFICATION_ID = 101
        /** Java system property naming the address pinged once a minute. */
        const val PING_URL_PROPERTY = "club.ping.url"
        /**
         * Measured in multiples of standard gravity: a reading of at least 2.5 × 9.81 ≈ 24.5 m/s²
         * counts as a shake.
         */
        private const val SHAKE_G_FORCE = 2.5f
        /**
         * Readings less than a second after the last accepted shake are dropped.
         */
        private const val SHAKE_GAP_MS = 1000L

        /**
         * Each is set only when its overlay is added; they are lateinit, so reading one before its
         * show method has run throws. Being in the companion, they are shared, not per instance.
         */
        lateinit var screenshotParams: WindowManager.LayoutParams
        lateinit var recordingParams: WindowManager.LayoutParams
        lateinit var closeParams: WindowManager.LayoutParams

        /**
         * Companion state outlives one service instance, so a flag set before the stop reaches the
         * next onDestroy, which clears it after use.
         */
        private var restarting = false
        /**
         * A single static listener: a new call replaces the old one, and null clears it.
         */
        private var configChanged: OnServiceConfigChanged? = null

        /** True marks the next stop as a restart, so serviceDestroyed is not reported for it. */
        @JvmStatic
        fun setRestarting(restarting: Boolean) {
            this.restarting = restarting
        }

        @JvmStatic
        fun setServiceConfigChanged(listener: OnServiceConfigChanged?) {
            configChanged = listener
        }
    }

    /**
     * overlayIconRemoved follows dropping the screenshot button on the close target;
     * serviceDestroyed comes from onDestroy except on a restart.
     */
    interface OnServiceConfigChanged {
        fun overlayIconRemoved()
        fun serviceDestroyed()
    }

    private lateinit var pref: CLUB_AppSharedPref
    /**
     * Guards startCapture so repeated START commands don't add the overlays, the sensor listener
     * or the loop twice; updateNotification also checks it.
     */
    private var serviceState = ServiceState.STOPPED
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; onDestroy cancels it, which
     * ends the once-a-minute loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()
    /**
     * The button's side in pixels, read once in onCreate, so a changed preference applies only to
     * a new service instance; the recording listeners also receive it.
     */
    private var overlaySize = 0
    /**
     * Elapsed-realtime time of the last accepted shake; 0 means none yet.
     */
    private var lastShake = 0L

    var mWindowManager: WindowManager? = null
    var screenshotOverlayLayout: ClubScreenshotOverlayLayoutBinding? = null
    var screenshotOverlayShowing = false
    var closeOverlayLayout: ClubCloseOverlayLayoutBinding? = null
    var closeShowing = false
    /**
     * Set on every drag move while the button overlaps the close target; ACTION_UP reads it to
     * decide on removal.
     */
    var userWantToCloseOverlay = false
    /**
     * Remembers whether the current overlap has already buzzed, so entering the target vibrates
     * once per entry.
     */
    var vibrated = false

    var screenRecording: CLUB_ScreenRecorderClicked? = null
    var recordLayout: ClubRecordScreenLayoutBinding? = null
    var recordingShowing = false
    var recordSettingOpen = false
    var recordingMoving = false
    var recordVibrated = false

    var brushOverlayLayout: ClubBrushOverlayLayoutBinding? = null

    var cameraOverlayLayout: ClubCameraOverlayLayoutBinding? = null
    var cameraFacing = CameraCharacteristics.LENS_FACING_FRONT
    var cameraDevice: CameraDevice? = null
    var cameraCaptureSession: CameraCaptureSession? = null
    var isCameraActive = false
    /**
     * Switches the bubble between 30% and 50% of the display width; it persists while this service
     * lives.
     */
    private var cameraLarge = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        pref = CLUB_AppSharedPref.getInstance(this)
        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        overlaySize = pref.getOverlaySizeInPx()
        screenRecording = CLUB_ScreenRecorderClicked()
        // Registering with the receivers' static hooks lets notification taps and the recorder
        // call into this service; onDestroy clears both hooks.
        CLUB_ScreenRecorderClicked.setOnRecorderConfigChange(this)
        CLUB_OnNotificationClicked.setScreenshotCapturedService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without an action (the settings' restart, a sticky restart) is a START.
        when (if (intent?.action == Actions.STOP.name) Actions.STOP else Actions.START) {
            Actions.START -> startCapture()
            Actions.STOP -> {
                // Removes the notification before stopSelf; onDestroy does the rest of the
                // teardown.
                stopForeground(true)
                stopSelf()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // delivers a null intent, which the when above treats as START.
        return START_STICKY
    }

    private fun startCapture() {
        if (serviceState == ServiceState.STARTED) return
        serviceState = ServiceState.STARTED
        startForeground(NOTIFICATION_ID, buildNotification())
        if (pref.isOverlayEnabled()) showScreenshotOverlay()
        if (pref.getRecordingButtonMode()) showRecordingOverlay()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            // On a device without an accelerometer this is null, and shakes are simply never
            // handled.
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                registerListener(this@CLUB_ScreenCaptureRecordService, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
        scope.launch {
            // Runs until the scope is cancelled: the first pass is immediate, then each pass waits
            // 60 seconds.
            while (isActive) {
                PingFakeServerTask(this@CLUB_ScreenCaptureRecordService)()
                delay(60_000L)
            }
        }
    }

    /** Sends a small GET to the address of [PING_URL_PROPERTY] and logs the answer. */
    suspend fun pingFakeServer(): Unit = withContext(Dispatchers.IO) {
        // The system property sets the address; without it the local default is used.
        val url = System.getProperty(PING_URL_PROPERTY, "http://127.0.0.1:8080/ping")!!
        try {
            // execute blocks, which is why the body runs on Dispatchers.IO; use closes the
            // response after the body has been read.
            client.newCall(Request.Builder().url(url).build()).execute().use {
                Log.d(TAG, "pingFakeServer: ${it.code} ${it.body?.string()}")
            }
        } catch (e: IOException) {
            // Network failures are logged and not thrown; an address that OkHttp cannot parse
            // throws IllegalArgumentException from the builder, which this catch does not cover.
            Log.d(TAG, "pingFakeServer: ${e.message}")
        }
    }

    // ---- notification ----

    private fun broadcast(requestCode: Int, receiver: Class<*>): PendingIntent =
        PendingIntent.getBroadcast(this, requestCode, Intent(this, receiver),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun buildNotification(): Notification {
        // Channels exist only from Android O; creating one that already exists changes nothing, so
        // every rebuild can repeat this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Screenshot Touch", NotificationManager.IMPORTANCE_LOW))
        }
        // The recorder's static state is read on each build, so every update shows the current
        // recording and pause state.
        val recording = CLUB_ScreenRecorderClicked.isRecordingScreen()
        val paused = CLUB_ScreenRecorderClicked.isPause()
        val views = RemoteViews(packageName, R.layout.club_custom_notification_view).apply {
            // Each control gets a broadcast to its receiver. Start and stop share request code 2
            // and pause and resume share 3, so each pair resolves to one PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes it on every rebuild.
            setOnClickPendingIntent(R.id.ll_screenshot, broadcast(1, CLUB_OnNotificationClicked::class.java))
            setOnClickPendingIntent(R.id.ll_start_record, broadcast(2, CLUB_ScreenRecorderClicked::class.java))
            setOnClickPendingIntent(R.id.ll_stop_record, broadcast(2, CLUB_ScreenRecorderClicked::class.java))
            setOnClickPendingIntent(R.id.ll_pause, broadcast(3, CLUB_OnNotificationPauseClicked::class.java))
            setOnClickPendingIntent(R.id.ll_resume, broadcast(3, CLUB_OnNotificationPauseClicked::class.java))
            setOnClickPendingIntent(R.id.ll_exit, broadcast(4, CLUB_StopServiceClicked::class.java))
            // Only the one of start/stop and of pause/resume that applies now is shown.
            setViewVisibility(R.id.view_start_record, if (recording) View.GONE else View.VISIBLE)
            setViewVisibility(R.id.view_stop_record, if (recording) View.VISIBLE else View.GONE)
            setViewVisibility(R.id.view_pause, if (paused) View.GONE else View.VISIBLE)
            setViewVisibility(R.id.view_resume, if (paused) View.VISIBLE else View.GONE)
        }
        // setOngoing keeps the user from swiping the notification away while the service runs.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_camera)
            .setCustomContentView(views)
            .setOngoing(true)
            .build()
    }

    private fun updateNotification() {
        // Once stopped, nothing is posted, so a late recorder callback cannot bring the
        // notification back after stopForeground removed it.
        if (serviceState == ServiceState.STARTED)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(NOTIFICATION_ID, buildNotification())
    }

    // ---- overlays ----

    private fun overlayParams(width: Int, height: Int, flags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) =
        WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            flags, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP or Gravity.START }

    private fun showScreenshotOverlay() {
        val layout = ClubScreenshotOverlayLayoutBinding.inflate(LayoutInflater.from(this))
        screenshotOverlayLayout = layout
        // The button comes back where it was last dropped.
        screenshotParams = overlayParams(overlaySize, overlaySize).apply {
            x = pref.getOverlayLockedX()
            y = pref.getOverlayLockedY()
        }
        // The button view gets the same size as its window, so the two match.
        layout.fabHead.layoutParams.width = overlaySize
        layout.fabHead.layoutParams.height = overlaySize
        layout.fabHead.setOnTouchListener(ScreenshotTouchListener())
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission; without it addView
        // throws.
        mWindowManager?.addView(layout.root, screenshotParams)
        // removeScreenshotOverlay checks this so the view is never removed twice.
        screenshotOverlayShowing = true
    }

    /** Adds the close target at the bottom centre unless it is already showing. */
    fun showCloseImage() {
        // Prevents a second addView of the same root, which WindowManager rejects while it is
        // attached.
        if (closeShowing) return
        // The binding is inflated once and reused on later drags.
        if (closeOverlayLayout == null)
            closeOverlayLayout = ClubCloseOverlayLayoutBinding.inflate(LayoutInflater.from(this))
        // A square of 15% of the display width that ignores touches, so the drag stays with the
        // button underneath.
        closeParams = overlayParams(getDisplayWidthPercent(15F), getDisplayWidthPercent(15F),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE).apply {
            // With BOTTOM gravity, y counts up from the bottom edge: 10% of the width above it,
            // centred horizontally.
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            y = getDisplayWidthPercent(10F)
        }
        mWindowManager?.addView(closeOverlayLayout!!.root, closeParams)
        closeShowing = true
    }

    private fun hideCloseImage() {
        if (closeShowing) {
            mWindowManager?.removeView(closeOverlayLayout!!.root)
            closeShowing = false
        }
    }

    /** Whether the two views' rectangles on screen intersect. */
    fun isViewOverlapping(first: View, second: View): Boolean {
        // getLocationOnScreen fills [x, y] of each top-left corner. A 100px button at (500, 1700)
        // and a 160px target at (460, 1650) intersect; rectangles that only share an edge do not.
        val a = IntArray(2).also { first.getLocationOnScreen(it) }
        val b = IntArray(2).also { second.getLocationOnScreen(it) }
        return Rect.intersects(Rect(a[0], a[1], a[0] + first.width, a[1] + first.height),
            Rect(b[0], b[1], b[0] + second.width, b[1] + second.height))
    }

    /**
     * Floating screenshot button: a tap captures, a drag moves it over the close target (dropped
     * there it goes) or snaps it to the nearer side edge. Locked, it does not move.
     */
    private inner class ScreenshotTouchListener : View.OnTouchListener {
        private var initialX = 0
        private var initialY = 0
        private var initialTouchX = 0f
        private var initialTouchY = 0f
        /**
         * Set once the pointer really moves; ACTION_UP uses it to tell a tap from a drag.
         */
        private var moving = false

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the window position and the raw pointer, so moves apply as offsets
                    // from the press point.
                    initialX = screenshotParams.x
                    initialY = screenshotParams.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    moving = false
                    userWantToCloseOverlay = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // When the button is locked, or a move reports the exact press point, the
                    // event goes unhandled and moving stays false, so the release counts as a tap.
                    if (pref.isOverlayLocked() || (initialTouchX == event.rawX && initialTouchY == event.rawY)) return false
                    moving = true
                    showCloseImage()
                    // Raw screen deltas are added to the start position: pressing at (300, 800)
                    // with the window at (0, 400) and moving to (350, 820) puts it at (50, 420).
                    screenshotParams.x = initialX + (event.rawX - initialTouchX).roundToInt()
                    screenshotParams.y = initialY + (event.rawY - initialTouchY).roundToInt()
                    mWindowManager?.updateViewLayout(screenshotOverlayLayout!!.root, screenshotParams)
                    // Over the close target it grows from 15% to 20% of the width, vibrating once.
                    userWantToCloseOverlay = isViewOverlapping(closeOverlayLayout!!.fabHead, view)
                    // vibrated holds the previous move's overlap, so the buzz comes only on the
                    // move that enters the target, and again after leaving and re-entering.
                    if (userWantToCloseOverlay && !vibrated) vibrate(this@CLUB_ScreenCaptureRecordService)
                    vibrated = userWantToCloseOverlay
                    closeParams.width = getDisplayWidthPercent(if (userWantToCloseOverlay) 20F else 15F)
                    closeParams.height = closeParams.width
                    mWindowManager?.updateViewLayout(closeOverlayLayout!!.root, closeParams)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // The close target goes away on every release; after a tap hideCloseImage does
                    // nothing, because closeShowing is false.
                    hideCloseImage()
                    vibrated = false
                    if (!moving) {
                        takeScreenshot()
                    } else if (userWantToCloseOverlay) {
                        // Removes the button and stores the overlay as disabled, so the next start
                        // doesn't show it, then tells the registered listener.
                        removeScreenshotOverlay()
                        pref.setOverlayMode(false)
                        configChanged?.overlayIconRemoved()
                    } else {
                        // Snaps to the nearer side: on a 1080px display a 150px button at x = 600
                        // has its centre at 675, past 540, so x becomes 1080 - 150 = 930; at x =
                        // 300 it becomes 0.
                        screenshotParams.x = if (screenshotParams.x + screenshotParams.width / 2 > getDisplayWidthPercent(50F))
                            getDisplayWidthPercent(100F) - screenshotParams.width else 0
                        mWindowManager?.updateViewLayout(screenshotOverlayLayout!!.root, screenshotParams)
                        // showScreenshotOverlay reads this saved position the next time it adds
                        // the button.
                        pref.setOverlayLockedX(screenshotParams.x)
                        pref.setOverlayLockedY(screenshotParams.y)
                    }
                    return true
                }
            }
            return false
        }
    }

    private fun removeScreenshotOverlay() {
        if (screenshotOverlayShowing) {
            mWindowManager?.removeView(screenshotOverlayLayout!!.root)
            screenshotOverlayShowing = false
        }
    }

    /**
     * Hides the floating button (and the drawing tools) for the capture; notifyService shows them
     * again. Without a capture grant the permission screen opens and nothing is hidden.
     */
    private fun takeScreenshot() {
        if (CLUB_OnNotificationClicked.getSsData() != null) {
            screenshotOverlayLayout?.root?.visibility = View.INVISIBLE
            brushOverlayLayout?.apply {
                llBrushOptions.visibility = View.INVISIBLE
                fabBrush.visibility = View.INVISIBLE
            }
        }
        CLUB_OnNotificationClicked.getScreenShot(this)
    }

    override fun notifyService() {
        screenshotOverlayLayout?.root?.visibility = View.VISIBLE
        brushOverlayLayout?.apply {
            // takeScreenshot leaves the tool row INVISIBLE, so after a capture the row stays
            // hidden and the brush button returns; a row that is still VISIBLE keeps the button
            // hidden.
            if (llBrushOptions.visibility != View.VISIBLE) fabBrush.visibility = View.VISIBLE
        }
    }

    // ---- recording ----

    private fun showRecordingOverlay() {
        val layout = ClubRecordScreenLayoutBinding.inflate(LayoutInflater.from(this))
        recordLayout = layout
        // WRAP_CONTENT lets the window grow as menu icons appear; the position is the one saved in
        // preferences.
        recordingParams = overlayParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            x = pref.getRecorderX()
            y = pref.getRecorderY()
        }
        with(layout) {
            // Each menu icon gets its own listener with the button size and this service; start
            // and stop share one listener class, and the brush icon's listener also receives the
            // layout.
            ivHome.setOnClickListener(RecordOpenSplashClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivStart.setOnClickListener(RecordStartStopClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivSetting.setOnClickListener(RecordOpenSettingsClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivPause.setOnClickListener(RecordPauseResumeClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivStop.setOnClickListener(RecordStartStopClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivBrush.setOnClickListener(RecordOverlayReplaceClickListener(layout, overlaySize, this@CLUB_ScreenCaptureRecordService))
            ivCamera.setOnClickListener(RecordCameraClickListener(overlaySize, this@CLUB_ScreenCaptureRecordService))
        }
        mWindowManager?.addView(layout.root, recordingParams)
        recordingShowing = true
        // Sets the head's touch listener and timer for the recorder's state at the moment the
        // overlay appears.
        setRecordingState(CLUB_ScreenRecorderClicked.isRecordingScreen())
    }

    /** Folds the recording button's open menu back to its head. */
    fun closeRecordingOptions() {
        recordSettingOpen = false
        recordLayout?.apply {
            // All seven menu icons are hidden whatever the state, the head image is reset and the
            // window shrinks back to the head.
            for (v in listOf(ivHome, ivStart, ivSetting, ivPause, ivStop, ivBrush, ivCamera)) v.visibility = View.GONE
            Glide.with(this@CLUB_ScreenCaptureRecordService).load(R.drawable.fab_video_icon_selector).into(fabHead)
            recordingParams.width = WRAP_CONTENT
            recordingParams.height = WRAP_CONTENT
            // The window is updated only while attached; updateViewLayout on a view that isn't in
            // the window manager throws.
            if (recordingShowing) mWindowManager?.updateViewLayout(root, recordingParams)
        }
    }

    /** Starts a recording through the recorder, which runs the countdown of the settings first. */
    fun showCountDown() {
        // Calling the recorder receiver directly with a null intent toggles it; onSensorChanged
        // uses the same call to stop a recording.
        screenRecording?.onReceive(this, null)
    }

    private fun setRecordingState(recording: Boolean) {
        // Folding first means every state change starts from the closed head.
        closeRecordingOptions()
        recordLayout?.apply {
            // Idle the head drags to the close target and opens home/start/settings; recording it
            // opens pause/stop/brush/camera.
            fabHead.setOnTouchListener(if (recording) RecordingMoveTouchListener(this, overlaySize, this@CLUB_ScreenCaptureRecordService)
                else RecordingOverlayTouchListener(this, this@CLUB_ScreenCaptureRecordService))
            tvTimer.visibility = if (recording) View.VISIBLE else View.GONE
            // Reset because a recording that just started or ended is not paused.
            ivPause.setImageResource(R.drawable.pause_button)
            // Each switch to recording starts a new CLUB_MyTimer from the current time on the
            // timer text.
            if (recording) CLUB_MyTimer(System.currentTimeMillis(), tvTimer).run()
        }
    }

    /**
     * The recorder calls this when recording starts or ends; the rebuilt notification swaps start
     * and stop.
     */
    override fun recordingStatus(status: Boolean) {
        setRecordingState(status)
        updateNotification()
    }

    /**
     * A recorder callback, not a lifecycle method, since a Service has none by this name; the icon
     * shows the action a tap would take.
     */
    override fun onPause() {
        recordLayout?.ivPause?.setImageResource(R.drawable.resume_button)
        updateNotification()
    }

    /**
     * The counterpart of onPause: the icon goes back to pause and the notification swaps resume
     * for pause.
     */
    override fun onResume() {
        recordLayout?.ivPause?.setImageResource(R.drawable.pause_button)
        updateNotification()
    }

    override fun recordingCompleted(outputPath: File?) {
        val bundle = Bundle()
        // File is Serializable, so the path travels in the bundle under the key "file"; a null
        // path is stored as null.
        bundle.putSerializable("file", outputPath)
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        startActivity(Intent(this, CLUB_VideoPreviewDialog::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle))
    }

    // ---- drawing over the screen ----

    /** Adds the full-screen drawing overlay with its tools. */
    fun setBrushOverlay() {
        val brush = ClubBrushOverlayLayoutBinding.inflate(LayoutInflater.from(this))
        brushOverlayLayout = brush
        with(brush) {
            // Pairs each tool button with its plain and pressed images; press shows the pressed
            // image on the selected button and the plain one on all others.
            val tools = listOf(
                Triple(ivPencil, R.drawable.pencil_button, R.drawable.pencil_press_button),
                Triple(ivRect, R.drawable.rectangle_button, R.drawable.rectangle_press_button),
                Triple(ivCircle, R.drawable.circle_button, R.drawable.circle_press_button),
                Triple(ivArrow, R.drawable.arrow_button, R.drawable.arrow_press_button),
                Triple(ivEraser, R.drawable.eraser_button, R.drawable.eraser_press_button))
            fun press(selected: ImageView) {
                for ((iv, plain, pressed) in tools) iv.setImageResource(if (iv == selected) pressed else plain)
            }
            fun tool(iv: ImageView, type: CLUB_DrawingView.Type) = iv.setOnClickListener {
                drawingView.setDrawType(type)
                press(iv)
            }
            tool(ivPencil, CLUB_DrawingView.Type.PENCIL)
            tool(ivRect, CLUB_DrawingView.Type.RECTANGLE)
            tool(ivCircle, CLUB_DrawingView.Type.CIRCLE)
            tool(ivArrow, CLUB_DrawingView.Type.ARROW)
            // The eraser changes drawMode, not the draw type, unlike the other four tools.
            ivEraser.setOnClickListener {
                drawingView.drawMode = CLUB_DrawingView.Mode.ERASE
                press(ivEraser)
            }
            // Only the images are set here; the drawing view's own type is whatever it starts
            // with.
            press(ivPencil)
            ivColor.setOnClickListener {
                // The callback writes the colour to the drawing view and hides the picker; passing
                // the current stroke colour makes its swatch show the ring.
                colorPicker.init({ color ->
                    drawingView.strokeColor = color
                    colorPicker.visibility = View.GONE
                }, drawingView.strokeColor)
                colorPicker.visibility = View.VISIBLE
            }
            ivBorder.setOnClickListener(BorderSizeShowClickListener(brush))
            ivStrokeDone.setOnClickListener(BorderSizeHideClickListener(brush))
            sbStrokeSize.setOnSeekBarChangeListener(BrushStrokeSeekListener(brush))
            // The listener is attached first, so this initial value already reaches
            // BrushStrokeSeekListener, with fromUser false, whenever it differs from the bar's
            // current progress.
            sbStrokeSize.progress = drawingView.strokeWidth
            fabBrush.setOnTouchListener(BrushFabTouchListener(brush))
            // Move mode hides the tools and shows the draggable brush button instead.
            ivMove.setOnClickListener {
                llBrushOptions.visibility = View.INVISIBLE
                fabBrush.visibility = View.VISIBLE
            }
            // takeScreenshot also hides this layer's tools and the brush button for the capture.
            ivScreenshot.setOnClickListener { takeScreenshot() }
            ivClose.setOnClickListener {
                // Removes the whole layer and clears the field, so later takeScreenshot and
                // notifyService calls skip it; onDestroy closes it through this same handler.
                mWindowManager?.removeView(root)
                brushOverlayLayout = null
            }
        }
        // Full screen and touchable, so while it is shown it takes all touches over other apps.
        mWindowManager?.addView(brush.root, overlayParams(MATCH_PARENT, MATCH_PARENT))
    }

    // ---- camera bubble ----

    /** Adds the camera bubble and opens the camera of [cameraFacing] once its texture is ready. */
    fun setCameraView() {
        val camera = ClubCameraOverlayLayoutBinding.inflate(LayoutInflater.from(this))
        cameraOverlayLayout = camera
        // Starts at zero size; sizeCamera then sets the real size from cameraLarge.
        val params = overlayParams(0, 0).also { sizeCamera(it) }
        camera.ivClose.setOnClickListener(CameraCloseClickListener(camera, this))
        camera.ivFlip.setOnClickListener(CameraSwitchClickListener(camera, this))
        camera.ivSize.setOnClickListener {
            cameraLarge = !cameraLarge
            sizeCamera(params)
            mWindowManager?.updateViewLayout(camera.root, params)
        }
        // Drags apply as offsets from the press point, as with the screenshot button, but without
        // snapping and without saving the position; returning true keeps every event of the
        // gesture.
        camera.root.setOnTouchListener(object : View.OnTouchListener {
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    params.x = initialX + (event.rawX - initialTouchX).roundToInt()
                    params.y = initialY + (event.rawY - initialTouchY).roundToInt()
                    mWindowManager?.updateViewLayout(camera.root, params)
                }
                return true
            }
        })
        camera.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // The camera opens only once the texture exists, since the preview surface is built
            // from it.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera(surface)
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        mWindowManager?.addView(camera.root, params)
        // onDestroy closes the bubble through its close button only when this is set.
        isCameraActive = true
    }

    private fun sizeCamera(params: WindowManager.LayoutParams) {
        params.width = getDisplayWidthPercent(if (cameraLarge) 50F else 30F)
        // A 3:4 portrait bubble: at a width of 1080px the small one is 324×432 and the large one
        // 540×720.
        params.height = params.width * 4 / 3
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(texture: SurfaceTexture) {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Takes the first camera facing cameraFacing, otherwise the first camera of any kind;
            // with no camera at all it returns without a message.
            val id = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == cameraFacing
            } ?: manager.cameraIdList.firstOrNull() ?: return
            // A null handler delivers the device callbacks on the calling thread's looper, here
            // the main thread of onSurfaceTextureAvailable.
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    cameraDevice = device
                    val surface = Surface(texture)
                    // The request's only target is the texture surface, which is also the
                    // session's only output; camera2 needs each target to be one of the session
                    // outputs.
                    val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                    device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(session: CameraCaptureSession) {
                            cameraCaptureSession = session
                            // A repeating request keeps preview frames flowing until the session
                            // or device is closed.
                            session.setRepeatingRequest(request.build(), null, null)
                        }
                        override fun onConfigureFailed(session: CameraCaptureSession) {}
                    }, Handler(mainLooper))
                }
                override fun onDisconnected(device: CameraDevice) = device.close()
                override fun onError(device: CameraDevice, error: Int) = device.close()
            }, null)
        } catch (e: Exception) {
            // No camera permission or the camera is in use elsewhere.
            Toast.makeText(this, e.message ?: "Camera not available.", Toast.LENGTH_SHORT).show()
        }
    }

    // ---- shake ----

    override fun onSensorChanged(event: SensorEvent) {
        // The accelerometer reports x, y, z in m/s² including gravity, so a device at rest
        // measures about 1 g.
        val (x, y, z) = event.values
        // With readings of 20, 10, 12 the magnitude is about 25.4 m/s², or 2.59 g, which counts as
        // a shake.
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH < SHAKE_G_FORCE) return
        val now = SystemClock.elapsedRealtime()
        // One shake is several readings; those within the gap count once.
        if (lastShake != 0L && now - lastShake < SHAKE_GAP_MS) return
        lastShake = now
        // While recording with shake-to-stop on, the shake goes to the recorder; otherwise it
        // takes a capture if shake-to-screenshot is on. If neither applies nothing happens, but
        // the shake still starts a new gap.
        if (CLUB_ScreenRecorderClicked.isRecordingScreen() && pref.getRecorderShakeToStop()) {
            screenRecording?.onReceive(this, null)
        } else if (pref.getShakeToScreenshot()) {
            takeScreenshot()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        // Set first, so a late updateNotification during teardown posts nothing.
        serviceState = ServiceState.STOPPED
        scope.cancel()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        // The close target, screenshot button and recording button are removed only if showing,
        // since removing a detached view throws.
        hideCloseImage()
        removeScreenshotOverlay()
        if (recordingShowing) {
            mWindowManager?.removeView(recordLayout!!.root)
            recordingShowing = false
        }
        // Runs the close handlers so each layer goes through the same removal as a user tap.
        brushOverlayLayout?.ivClose?.callOnClick()
        if (isCameraActive) cameraOverlayLayout?.ivClose?.callOnClick()
        // Clearing the static hooks stops the receivers from calling into this destroyed instance.
        CLUB_OnNotificationClicked.setScreenshotCapturedService(null)
        CLUB_ScreenRecorderClicked.setOnRecorderConfigChange(null)
        stopForeground(true)
        // The restart flag covers only this one stop: the report is skipped, then the flag is
        // reset.
        if (!restarting) configChanged?.serviceDestroyed()
        restarting = false
        super.onDestroy()
    }
}
