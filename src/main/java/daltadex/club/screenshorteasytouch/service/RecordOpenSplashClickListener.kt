/*
 * Brings up the splash activity from the service, then closes the recording options menu.
 */
package daltadex.club.screenshorteasytouch.service

import android.content.Intent
import android.view.View
import daltadex.club.screenshorteasytouch.activity.CLUB_SplashScreenActivity

class RecordOpenSplashClickListener(
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(service, CLUB_SplashScreenActivity::class.java)
        // A service can only start an activity with NEW_TASK; SINGLE_TOP avoids a second copy when
        // one is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        service.startActivity(intent)
        service.closeRecordingOptions()
    }
}
