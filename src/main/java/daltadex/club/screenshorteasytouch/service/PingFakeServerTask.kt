/*
 * Forwards a suspend call to the service's pingFakeServer method.
 */
package daltadex.club.screenshorteasytouch.service

class PingFakeServerTask(
    private val service: CLUB_ScreenCaptureRecordService,
) {
    suspend operator fun invoke() {
        service.pingFakeServer()
    }
}
