/*
 * Three real-time tracking states that LiveTrackingManager stores per device.
 */
package app.common2

enum class TrackingStatus {
    Connecting, Live, ConnectionLost
}
