/*
 * Two command values, START and STOP, with nothing else attached.
 */
package daltadex.club.screenshorteasytouch.service

enum class Actions {
    START, STOP
}
