/*
 * Applies the seek bar's progress as the drawing view's stroke width, skipping values below 3,
 * which leaves the current width in place.
 */
package daltadex.club.screenshorteasytouch.service

import android.widget.SeekBar
import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding

class BrushStrokeSeekListener(private val binding: ClubBrushOverlayLayoutBinding) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (progress < 3)
            return
        binding.drawingView.setStrokeWidth(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
