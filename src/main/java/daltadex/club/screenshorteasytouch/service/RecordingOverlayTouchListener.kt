/*
 * Handles dragging, drag-to-close and tapping on the floating recording widget. DOWN records the
 * starting window and touch positions. MOVE shows the service's close target, moves the window
 * through the shared companion recordingParams, and resizes the target while the widget's head
 * overlaps it. UP removes the close target and then does one of three things: removes the widget,
 * snaps it to the nearest side edge and saves its position, or, for a tap, toggles the home, start
 * and settings buttons and swaps the head icon. The listener shares state with the service through
 * flags such as recordingMoving, recordSettingOpen, closeShowing and recordingShowing.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import daltadex.club.screenshorteasytouch.R
import daltadex.club.screenshorteasytouch.databinding.ClubRecordScreenLayoutBinding
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService.Companion.closeParams
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService.Companion.recordingParams
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils.getDisplayWidthPercent
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils.vibrate
import kotlin.math.roundToInt

/**
 * Unlike RecordingMoveTouchListener, this listener moves service.recordLayout's root while reading
 * the head from its own layoutBinding.
 */
class RecordingOverlayTouchListener(
    private val layoutBinding: ClubRecordScreenLayoutBinding,
    private val service: CLUB_ScreenCaptureRecordService
): OnTouchListener {

    /**
     * Start values from ACTION_DOWN; each MOVE offsets from them: DOWN at rawY 400 with window y
     * 100, then MOVE at rawY 460, gives y 160.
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

            // The close target is requested only after the finger has actually moved, so a plain
            // tap never asks for it.
            service.showCloseImage()

            val xDiff: Int = (event.rawX - initialTouchX).roundToInt()
            val yDiff: Int = (event.rawY - initialTouchY).roundToInt()
            recordingParams.x = initialX + xDiff
            recordingParams.y = initialY + yDiff
            // ACTION_UP checks this flag to tell a drag from a tap.
            service.recordingMoving = true

            service.mWindowManager?.updateViewLayout(
                service.recordLayout?.root,
                recordingParams
            )

            service.closeOverlayLayout?.apply {
                // The overlap test is rerun on every MOVE, so dragging back out of the target
                // clears userWantToCloseOverlay and cancels the close.
                if (service.isViewOverlapping(fabHead, layoutBinding.fabHead)) {
                    service.userWantToCloseOverlay = true

                    // recordVibrated allows one vibration per entry into the target; the else
                    // branch clears it when the head leaves.
                    if (!service.recordVibrated) {
                        vibrate(service)
                        service.recordVibrated = true
                    }

                    // The target grows to getDisplayWidthPercent(20F) while overlapped and returns
                    // to the 15F size otherwise.
                    closeParams.height = getDisplayWidthPercent(20F)
                    closeParams.width = getDisplayWidthPercent(20F)
                    // WindowManager throws for a view it does not hold, so the target is only
                    // updated while closeShowing marks it as attached.
                    if (service.closeShowing) {
                        service.mWindowManager?.updateViewLayout(
                            this.root,
                            closeParams
                        )
                    }

                } else {
                    service.userWantToCloseOverlay = false
                    closeParams.height = getDisplayWidthPercent(15F)
                    closeParams.width = getDisplayWidthPercent(15F)
                    if (service.closeShowing) {
                        service.mWindowManager?.updateViewLayout(
                            this.root,
                            closeParams
                        )
                    }
                    service.recordVibrated = false
                }
            }

            true
        }
        ACTION_UP -> {
            service.vibrated = false

            //hide the close target
            service.closeOverlayLayout?.apply {
                // The target is removed on every release, drag or tap, and closeShowing is cleared
                // to match.
                if (service.closeShowing) {
                    service.mWindowManager?.removeView(this.root)
                    service.closeShowing = false
                }
            }

            //check if this is just touch or actual moving
            if (service.recordingMoving && (initialTouchX != event.rawX || initialTouchY != event.rawY)) {
                service.recordingMoving = false
                // Releasing over the target removes the widget window instead of snapping it;
                // recordingShowing stops a second removeView on a view that is already gone.
                if (service.userWantToCloseOverlay) {
                    service.recordLayout?.apply {
                        if (service.recordingShowing) {
                            service.mWindowManager?.removeView(this.root)
                            service.recordingShowing = false
                        }
                    }
                } else {
                    //snap the widget to the nearest screen edge
                    with(recordingParams) {
                        // Same edge snap as the drag-only listener: beyond
                        // getDisplayWidthPercent(50F) the head goes flush right using its width,
                        // otherwise x is 0; y is kept.
                        if (x > getDisplayWidthPercent(50F)) {
                            x = (getDisplayWidthPercent(100F) -
                                    service.recordLayout!!.fabHead.width)
                        } else {
                            x = 0
                        }
                        service.mWindowManager?.updateViewLayout(
                            service.recordLayout?.root,
                            recordingParams
                        )
                    }
                    // Only positions from a completed drag that did not close the widget are
                    // persisted.
                    CLUB_AppSharedPref.getInstance(service).setRecorderX(recordingParams.x)
                    CLUB_AppSharedPref.getInstance(service).setRecorderY(recordingParams.y)
                }

            } else {
                //click on face

                if (service.recordSettingOpen) {
                    service.recordSettingOpen = false

                    with(layoutBinding) {
                        // Collapsing restores the video icon selector on the head; opening loads
                        // the close icon, so the head also acts as the menu's close button.
                        Glide.with(service)
                            .load(R.drawable.fab_video_icon_selector)
                            .into(this.fabHead)
                        ivHome.visibility = View.GONE
                        ivStart.visibility = View.GONE
                        ivSetting.visibility = View.GONE
                        // Resetting to WRAP_CONTENT lets the window shrink back once the three
                        // buttons are gone.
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
                        Glide.with(service)
                            .load(R.drawable.fab_close_button)
                            .into(this.fabHead)
                        ivHome.visibility = View.VISIBLE
                        ivStart.visibility = View.VISIBLE
                        ivSetting.visibility = View.VISIBLE
                    }
                    with(recordingParams) {
                        width = WRAP_CONTENT
                        height = WRAP_CONTENT
                        val lParamsHome =
                            layoutBinding.ivHome.layoutParams as ConstraintLayout.LayoutParams
                        val lParams =
                            layoutBinding.fabHead.layoutParams as ConstraintLayout.LayoutParams

                        // Only ivHome is anchored to the head here: on the right half it sits left
                        // of the head and the head is pinned to the parent's right, and otherwise
                        // the mirror image, so the menu opens toward the centre.
                        if (x > getDisplayWidthPercent(50F)) {
                            // Setting the opposite constraint to UNSET keeps a side switch from
                            // leaving both constraints set.
                            lParamsHome.leftToRight = ConstraintLayout.LayoutParams.UNSET
                            lParamsHome.rightToLeft = layoutBinding.fabHead.id
                            lParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            lParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            lParamsHome.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                            lParamsHome.leftToRight = layoutBinding.fabHead.id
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
