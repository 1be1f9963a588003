/*
 * Hides the brush overlay's border-size panel on click; INVISIBLE keeps its layout space, unlike
 * GONE.
 */
package daltadex.club.screenshorteasytouch.service

import android.view.View
import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding

class BorderSizeHideClickListener(private val binding: ClubBrushOverlayLayoutBinding) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        binding.llBorderSize.visibility = View.INVISIBLE
    }
}
