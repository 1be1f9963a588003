/*
 * Launches the settings activity from the service with a fromFab flag in its extras, then closes
 * the recording options menu.
 */
package daltadex.club.screenshorteasytouch.service

import android.content.Intent
import android.os.Bundle
import android.view.View
import daltadex.club.screenshorteasytouch.activity.setting.CLUB_SettingsActivity

class RecordOpenSettingsClickListener(
    private val overlaySize: Int,
    private val service: CLUB_ScreenCaptureRecordService
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(service, CLUB_SettingsActivity::class.java)
        // A service has no task of its own, so it needs NEW_TASK; SINGLE_TOP reuses an instance
        // already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val bundle = Bundle()
        bundle.putBoolean("fromFab", true)

        service.startActivity(intent.putExtras(bundle))
        service.closeRecordingOptions()
    }
}
