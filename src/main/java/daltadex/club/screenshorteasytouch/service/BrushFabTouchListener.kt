/*
 * Lets the user drag the floating brush button and tells a tap from a drag. ACTION_DOWN stores the
 * button position and the raw touch point, ACTION_MOVE offsets the button by the finger's travel
 * from that point, and ACTION_UP either opens the brush options or snaps the button to a side
 * edge. The four fields carry state from the down event to later events, so each gesture relies on
 * ACTION_DOWN coming first.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.MotionEvent
import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils
import kotlin.math.roundToInt

class BrushFabTouchListener(private val binding: ClubBrushOverlayLayoutBinding) :
    View.OnTouchListener {

    /**
     * Button position at touch-down, truncated to whole pixels; every move is applied relative to
     * it.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = binding.fabBrush.x.toInt()
                initialY = binding.fabBrush.y.toInt()
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                //when a button is clicked. On Click is called ACTION_DOWN -> ACTION_UP in the same place so it's a click, else => fab dragged
                if (initialTouchX == event.rawX && initialTouchY == event.rawY) {
                    binding.llBrushOptions.visibility = View.VISIBLE
                    binding.fabBrush.visibility = View.INVISIBLE
                } else {
                    val xFabCenter = binding.fabBrush.x + binding.fabBrush.width/2

                    // Snap example: a 100-wide button at x=600 on a 1080-wide display has its
                    // centre at 650, past 540, so x becomes 980; at x=300 it goes to 0.
                    if (xFabCenter > CLUB_Utils.getDisplayWidthPercent(50.0f))
                        binding.fabBrush.x =
                            CLUB_Utils.getDisplayWidthPercent(100.0f) - binding.fabBrush.width.toFloat()
                    else
                        binding.fabBrush.x = 0f

                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                //the fab is only dragged once the touch point has left its initial position
                if (initialTouchX != event.rawX || initialTouchY != event.rawY) {
                    val xDiff = (event.rawX - initialTouchX).roundToInt()
                    val yDiff = (event.rawY - initialTouchY).roundToInt()

                    // Example: the button starts at x=200 and the finger moves from 500 to 530.4,
                    // so xDiff rounds to 30 and x becomes 230.
                    binding.fabBrush.x = (initialX + xDiff).toFloat()
                    binding.fabBrush.y = (initialY + yDiff).toFloat()
                    return true
                }
            }
        }

        // Other actions, and a move that has not left the start point, are not consumed.
        return false
    }
}
