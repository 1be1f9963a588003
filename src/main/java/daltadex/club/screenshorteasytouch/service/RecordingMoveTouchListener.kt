/*
 * Lets the user drag the floating recording widget and tap it to show or hide its control buttons.
 * A drag moves the window by changing the shared companion recordingParams and passing them to the
 * service's window manager. On release the widget snaps to the left or right edge and its position
 * is stored in CLUB_AppSharedPref. A tap instead flips service.recordSettingOpen, shows or hides
 * the buttons, and anchors them on the side facing the screen centre. MOVE and UP depend on the
 * starting values saved on DOWN, so events must arrive in that order.
 */
package daltadex.club.screenshorteasytouch.service

import android.os.Build
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.GONE
import android.view.View.OnTouchListener
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import daltadex.club.screenshorteasytouch.databinding.ClubRecordScreenLayoutBinding
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService.Companion.recordingParams
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils.getDisplayWidthPercent
import kotlin.math.roundToInt

/**
 * Keeps per-gesture state only; the window position lives in the shared recordingParams, which
 * RecordingOverlayTouchListener also writes.
 */
class RecordingMoveTouchListener(
    private val layoutBinding: ClubRecordScreenLayoutBinding,
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService,
) : OnTouchListener {

    /**
     * Window position and raw touch point captured on ACTION_DOWN; each MOVE offsets from these
     * rather than from the previous event, so rounding errors do not build up over a long drag.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
        ACTION_DOWN -> {

            initialX = recordingParams.x
            initialY = recordingParams.y
            initialTouchX = event.rawX
            initialTouchY = event.rawY
            true
        }

        ACTION_MOVE -> {
            //prevent moving widget when settings are open
            if (service.recordSettingOpen) return false
            //check if this is just touch or actual moving
            if (initialTouchX == event.rawX && initialTouchY == event.rawY) return false

            // Marks a real drag so ACTION_UP treats the release as a move, not a tap; a MOVE with
            // zero distance returns early and leaves the flag unset.
            service.recordingMoving = true

            // Offset from the DOWN point: DOWN at rawX 200 with window x 0, then MOVE at rawX
            // 350.6, gives xDiff 151 and window x 151.
            val xDiff: Int = (event.rawX - initialTouchX).roundToInt()
            val yDiff: Int = (event.rawY - initialTouchY).roundToInt()
            recordingParams.x = initialX + xDiff
            recordingParams.y = initialY + yDiff

            // With a null mWindowManager the params still change but the window is not moved.
            service.mWindowManager?.updateViewLayout(
                layoutBinding.root,
                recordingParams
            )
            true
        }

        ACTION_UP -> {
            // Clears the service-wide vibrated flag on every release, whether the gesture was a
            // drag or a tap.
            service.vibrated = false
            //check if this is just touch or actual moving
            if (service.recordingMoving && (initialTouchX != event.rawX || initialTouchY != event.rawY)) {
                // A drag that ends exactly on its starting raw point fails the check above and
                // goes to the tap branch instead.
                service.recordingMoving = false
                //snap the widget to the nearest screen edge
                with(recordingParams) {
                    // Snap rule: if getDisplayWidthPercent(50F) returns 540 and x is 700, x
                    // becomes getDisplayWidthPercent(100F) minus the fabHead width, so the head
                    // sits flush right; an x of 540 or less becomes 0. y is kept.
                    if (x > getDisplayWidthPercent(50F)) {
                        x =
                            (getDisplayWidthPercent(100F) - layoutBinding.fabHead.width)
                    } else {
                        x = 0
                    }
                    service.mWindowManager?.updateViewLayout(
                        layoutBinding.root,
                        recordingParams
                    )
                }
                // Only the snapped position from a drag is stored; taps leave the saved
                // coordinates unchanged.
                CLUB_AppSharedPref.getInstance(service).setRecorderX(recordingParams.x)
                CLUB_AppSharedPref.getInstance(service).setRecorderY(recordingParams.y)
            } else {
                //click on face
                if (service.recordSettingOpen) {
                    // Collapsing hides all four buttons and lets the window shrink back to its
                    // content size.
                    service.recordSettingOpen = false
                    with(layoutBinding) {
                        ivPause.visibility = View.GONE
                        ivStop.visibility = GONE
                        ivBrush.visibility = GONE
                        ivCamera.visibility = GONE
                        recordingParams.width = WRAP_CONTENT
                        recordingParams.height = WRAP_CONTENT
                        service.mWindowManager?.updateViewLayout(
                            layoutBinding.root,
                            recordingParams
                        )
                    }
                } else {
                    service.recordSettingOpen = true
                    with(layoutBinding) {
                        // The pause button is shown only on API 24 (N) and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ivPause.visibility = View.VISIBLE
                        }
                        ivStop.visibility = VISIBLE
                        ivBrush.visibility = VISIBLE
                        // The camera button appears only while the service reports no active
                        // camera.
                        if (!service.isCameraActive) {
                            ivCamera.visibility = View.VISIBLE
                        }
                    }
                    with(recordingParams) {
                        width = WRAP_CONTENT
                        height = WRAP_CONTENT
                        val lParamsPause =
                            layoutBinding.ivPause.layoutParams as ConstraintLayout.LayoutParams
                        val lParamsCamera =
                            layoutBinding.ivCamera.layoutParams as ConstraintLayout.LayoutParams
                        val lParams =
                            layoutBinding.fabHead.layoutParams as ConstraintLayout.LayoutParams

                        // On the right half, the buttons go to the left of fabHead and fabHead is
                        // pinned to the parent's right edge, so the menu opens toward the centre;
                        // the else branch mirrors this.
                        if (x > getDisplayWidthPercent(50F)) {
                            // Each branch resets the opposite constraint to UNSET, so switching
                            // sides between openings never leaves a view constrained both ways.
                            lParamsPause.leftToRight = ConstraintLayout.LayoutParams.UNSET
                            lParamsPause.rightToLeft = layoutBinding.fabHead.id
                            lParamsCamera.leftToRight = ConstraintLayout.LayoutParams.UNSET
                            lParamsCamera.rightToLeft = layoutBinding.fabHead.id
                            lParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            lParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            lParamsPause.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                            lParamsPause.leftToRight = layoutBinding.fabHead.id
                            lParamsCamera.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                            lParamsCamera.leftToRight = layoutBinding.fabHead.id
                            lParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                            lParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        service.mWindowManager?.updateViewLayout(
                            layoutBinding.root,
                            recordingParams
                        )

                    }
                }
            }

            true
        }

        else -> false
    }
    }

}
