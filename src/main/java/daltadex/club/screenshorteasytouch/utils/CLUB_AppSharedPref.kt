/*
 * Persists the app's user settings in one private SharedPreferences file and offers a typed getter
 * and setter for each setting. getInstance must run first, because it loads the file into a
 * companion field that every instance reads. After that, most accessors are thin wrappers that
 * read or write a single key with its own default. Setters write through apply, and the intent
 * extra Bundle is split into preference entries, and rebuilt from them, by CLUB_Utils.
 */
package daltadex.club.screenshorteasytouch.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

/**
 * The private constructor means instances come only from getInstance, which also sets up the
 * preferences they all use.
 */
class CLUB_AppSharedPref private constructor() {
    companion object {
        /**
         * These strings are the stored key names, so renaming any of them orphans values already
         * saved under the old name; the constant names do not always match them, as with
         * NAVIGATION_BAR_HEIGHT.
         */
        private const val ACTION_AFTER_CAPTURE = "actionAfterCapture"
        private const val AUTO_START = "autoStart"
        private const val DISPLAY_POPUP = "displayPopup"
        private const val IMAGE_FILE_FORMAT = "imageFileFormat"
        private const val IMAGE_HIDE_NAVIGATION_BAR = "imageHideNavigationBar"
        private const val IMAGE_HIDE_STATUS_BAR = "imageHideStatusBar"
        private const val IMAGE_QUALITY = "imageQuality"
        private const val NAVIGATION_BAR_HEIGHT = "navigationHeight"
        private const val OVERLAY_ENABLED = "overlayEnabled"
        private const val OVERLAY_LOCKED = "overlayLocked"
        private const val OVERLAY_LOCKED_X = "overlayLockedX"
        private const val OVERLAY_LOCKED_Y = "overlayLockedY"
        private const val OVERLAY_SIZE = "overlaySize"
        private const val RECORDER_AUDIO = "recorderAudio"
        private const val RECORDER_COUNT_DOWN = "recorderCountDown"
        private const val RECORDER_FPS = "recorderFPS"
        private const val RECORDER_LOCKED_X = "recorderLockedX"
        private const val RECORDER_LOCKED_Y = "recorderLockedY"
        private const val RECORDER_ORIENTATION = "recorderOrientation"
        private const val RECORDER_QUALITY = "recorderQuality"
        private const val RECORDER_RESOLUTION = "recorderResolution"
        private const val RECORDER_SHAKE_TO_STOP = "recorderShakeToStop"
        private const val RECORDING_BUTTON_MODE = "recordingButtonMode"
        private const val SHAKE_TO_SCREENSHOT = "shakeToScreenShot"
        private const val INTENT_DATA = "intentData"
        private const val INTENT_EXTRA = "intentExtra"
        /**
         * Name of the preferences file; changing it starts from an empty file and all defaults.
         */
        private const val SHARED_PREF_NAME = "daltadex.club.screenshorteasytouch.sharedPref"

        /**
         * Lives in the companion, so it is one field shared by every instance; being lateinit, any
         * accessor called before getInstance has assigned it throws
         * UninitializedPropertyAccessException.
         */
        @Volatile
        private lateinit var preferences: SharedPreferences
        /**
         * Read before taking the lock; when it is non-null it is returned without touching
         * preferences.
         */
        @Volatile
        private var sharedInstance: CLUB_AppSharedPref? = null

        // Loads the private preferences file and returns the accessor for it
        @JvmStatic
        fun getInstance(context: Context): CLUB_AppSharedPref {
            // The null path runs under the companion's monitor, so two threads cannot assign
            // preferences at the same moment.
            return sharedInstance ?: synchronized(this) {
                // Any Context is accepted, and this assignment decides which file every instance
                // reads from then on.
                preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                sharedInstance ?: CLUB_AppSharedPref()
            }
        }
    }

    /**
     * A fresh install, or one that has never saved this key, reads false.
     */
    fun getAutoStartInfo(): Boolean {
        return preferences.getBoolean(AUTO_START, false)
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * following getter already sees the new value.
     */
    fun setAutoStartInfo(enabled: Boolean) {
        preferences.edit().putBoolean(AUTO_START, enabled).apply()
    }

    /**
     * A missing key reads back as the empty string, and the elvis turns the platform's nullable
     * result into a non-null String.
     */
    var intentData: String
        get() = preferences.getString(INTENT_DATA, "") ?: ""
        set(uriString) = preferences.edit().putString(INTENT_DATA, uriString).apply()

    /**
     * Rebuilt by CLUB_Utils from what setIntentExtra stored under the same key.
     */
    fun getIntentExtra(): Bundle {
        return CLUB_Utils.loadPreferencesBundle(preferences, INTENT_EXTRA)
    }

    /**
     * A single editor collects every entry CLUB_Utils writes for the bundle, so they are all
     * applied together.
     */
    fun setIntentExtra(bundle: Bundle) {
        val editor = preferences.edit()
        CLUB_Utils.savePreferencesBundle(editor, INTENT_EXTRA, bundle)
        editor.apply()
    }

    fun setOverlayMode(enabled: Boolean) {
        preferences.edit().putBoolean(OVERLAY_ENABLED, enabled).apply()
    }

    /**
     * Unlike most flags here, this one defaults to true, so the overlay counts as on until it is
     * turned off.
     */
    fun isOverlayEnabled(): Boolean {
        return preferences.getBoolean(OVERLAY_ENABLED, true)
    }

    fun setOverlaySize(overlaySize: Float) {
        preferences.edit().putFloat(OVERLAY_SIZE, overlaySize).apply()
    }

    /**
     * Defaults to 13 when nothing has been saved.
     */
    fun getOverlaySize(): Float {
        return preferences.getFloat(OVERLAY_SIZE, 13f)
    }

    /**
     * Reads the same stored float as getOverlaySize, with the same default of 13, and passes it to
     * CLUB_Utils.getDisplayWidthPercent for the returned Int.
     */
    fun getOverlaySizeInPx(): Int {
        return CLUB_Utils.getDisplayWidthPercent(
            preferences.getFloat(OVERLAY_SIZE, 13f)
        )
    }

    fun setOverlayLockMode(enabled: Boolean) {
        preferences.edit().putBoolean(OVERLAY_LOCKED, enabled).apply()
    }

    fun isOverlayLocked(): Boolean {
        return preferences.getBoolean(OVERLAY_LOCKED, false)
    }

    /**
     * X and Y are stored under separate keys; with nothing saved, the position reads as (0, 100).
     */
    fun setOverlayLockedX(x: Int) {
        preferences.edit().putInt(OVERLAY_LOCKED_X, x).apply()
    }

    fun getOverlayLockedX(): Int {
        return preferences.getInt(OVERLAY_LOCKED_X, 0)
    }

    fun setOverlayLockedY(y: Int) {
        preferences.edit().putInt(OVERLAY_LOCKED_Y, y).apply()
    }

    fun getOverlayLockedY(): Int {
        return preferences.getInt(OVERLAY_LOCKED_Y, 100)
    }

    /**
     * The int is stored as given, with no range check, and defaults to 0.
     */
    fun setImageFileFormat(currentFormat: Int) {
        preferences.edit().putInt(IMAGE_FILE_FORMAT, currentFormat).apply()
    }

    fun getImageFileFormat(): Int {
        return preferences.getInt(IMAGE_FILE_FORMAT, 0)
    }

    fun setImageQuality(imageQuality: Int) {
        preferences.edit().putInt(IMAGE_QUALITY, imageQuality).apply()
    }

    /**
     * Defaults to 100 when unset.
     */
    fun getImageQuality(): Int {
        return preferences.getInt(IMAGE_QUALITY, 100)
    }

    /**
     * Stored under the key navigationHeight and defaults to 0.
     */
    fun setNavigationHeight(height: Int) {
        preferences.edit().putInt(NAVIGATION_BAR_HEIGHT, height).apply()
    }

    fun getNavigationHeight(): Int {
        return preferences.getInt(NAVIGATION_BAR_HEIGHT, 0)
    }

    fun setImageStatusBarMode(enabled: Boolean) {
        preferences.edit().putBoolean(IMAGE_HIDE_STATUS_BAR, enabled).apply()
    }

    fun getImageStatusBarMode(): Boolean {
        return preferences.getBoolean(IMAGE_HIDE_STATUS_BAR, false)
    }

    fun setImageNavigationBarMode(enabled: Boolean) {
        preferences.edit().putBoolean(IMAGE_HIDE_NAVIGATION_BAR, enabled).apply()
    }

    fun getImageNavigationBarMode(): Boolean {
        return preferences.getBoolean(IMAGE_HIDE_NAVIGATION_BAR, false)
    }

    fun setImageAfterImageCaptureMode(mode: Int) {
        preferences.edit().putInt(ACTION_AFTER_CAPTURE, mode).apply()
    }

    /**
     * Shares the key actionAfterCapture with setImageAfterImageCaptureMode despite the different
     * method names, and defaults to 1.
     */
    fun getImageAfterCaptureMode(): Int {
        return preferences.getInt(ACTION_AFTER_CAPTURE, 1)
    }

    fun setRecordingButtonMode(mode: Boolean) {
        preferences.edit().putBoolean(RECORDING_BUTTON_MODE, mode).apply()
    }

    /**
     * Defaults to true when unset.
     */
    fun getRecordingButtonMode(): Boolean {
        return preferences.getBoolean(RECORDING_BUTTON_MODE, true)
    }

    fun setShakeToScreenshot(mode: Boolean) {
        preferences.edit().putBoolean(SHAKE_TO_SCREENSHOT, mode).apply()
    }

    fun getShakeToScreenshot(): Boolean {
        return preferences.getBoolean(SHAKE_TO_SCREENSHOT, false)
    }

    /**
     * The recorder position uses its own keys, separate from the overlay's locked position, and
     * defaults to (0, 0).
     */
    fun setRecorderX(x: Int) {
        preferences.edit().putInt(RECORDER_LOCKED_X, x).apply()
    }

    fun getRecorderX(): Int {
        return preferences.getInt(RECORDER_LOCKED_X, 0)
    }

    fun setRecorderY(y: Int) {
        preferences.edit().putInt(RECORDER_LOCKED_Y, y).apply()
    }

    fun getRecorderY(): Int {
        return preferences.getInt(RECORDER_LOCKED_Y, 0)
    }

    /**
     * Resolution, quality, FPS and orientation are all raw ints with no range check, and each
     * defaults to 0.
     */
    fun setRecorderResolution(resolution: Int) {
        preferences.edit().putInt(RECORDER_RESOLUTION, resolution).apply()
    }

    fun getRecorderResolution(): Int {
        return preferences.getInt(RECORDER_RESOLUTION, 0)
    }

    fun setRecorderQuality(quality: Int) {
        preferences.edit().putInt(RECORDER_QUALITY, quality).apply()
    }

    fun getRecorderQuality(): Int {
        return preferences.getInt(RECORDER_QUALITY, 0)
    }

    fun setRecorderFPS(fps: Int) {
        preferences.edit().putInt(RECORDER_FPS, fps).apply()
    }

    fun getRecorderFPS(): Int {
        return preferences.getInt(RECORDER_FPS, 0)
    }

    fun setRecorderOrientation(orientation: Int) {
        preferences.edit().putInt(RECORDER_ORIENTATION, orientation).apply()
    }

    fun getRecorderOrientation(): Int {
        return preferences.getInt(RECORDER_ORIENTATION, 0)
    }

    fun setRecorderAudioMode(enable: Boolean) {
        preferences.edit().putBoolean(RECORDER_AUDIO, enable).apply()
    }

    /**
     * Defaults to false.
     */
    fun getRecorderAudioMode(): Boolean {
        return preferences.getBoolean(RECORDER_AUDIO, false)
    }

    fun setRecorderShakeToStop(enable: Boolean) {
        preferences.edit().putBoolean(RECORDER_SHAKE_TO_STOP, enable).apply()
    }

    fun getRecorderShakeToStop(): Boolean {
        return preferences.getBoolean(RECORDER_SHAKE_TO_STOP, false)
    }

    /**
     * Stored under the key displayPopup despite the longer method names, and defaults to false.
     */
    fun setDisplayPopupXiaomi(mode: Boolean) {
        preferences.edit().putBoolean(DISPLAY_POPUP, mode).apply()
    }

    fun getDisplayPopupXiaomi(): Boolean {
        return preferences.getBoolean(DISPLAY_POPUP, false)
    }

    fun setRecorderCountDown(mode: Int) {
        preferences.edit().putInt(RECORDER_COUNT_DOWN, mode).apply()
    }

    /**
     * Defaults to 1 rather than 0 when unset.
     */
    fun getRecorderCountDown(): Int {
        return preferences.getInt(RECORDER_COUNT_DOWN, 1)
    }
}
