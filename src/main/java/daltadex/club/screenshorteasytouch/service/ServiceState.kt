/*
 * Two state values, STARTED and STOPPED, and no state in between.
 */
package daltadex.club.screenshorteasytouch.service

enum class ServiceState {
    STARTED, STOPPED
}
