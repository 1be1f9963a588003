/*
 * Shows the brush overlay's border-size panel on click, undoing the listener that sets it
 * INVISIBLE.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding

class BorderSizeShowClickListener(private val binding: ClubBrushOverlayLayoutBinding) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        binding.llBorderSize.visibility = View.VISIBLE
    }
}
