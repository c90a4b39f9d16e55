/*
 * Lists the trip event kinds, each tied to its TripEvent subclass; only Unknown has no class, so
 * its concreteClass is null.
 */
package com.dallenia.safepath.family.core.data.model.notification

enum class TripEventType(val concreteClass: Class<out TripEvent>? = null) {
    HardAcceleration(HardAccelerationTripEvent::class.java),
    HardBrake(HardBrakeTripEvent::class.java),
    HardTurn(HardTurnTripEvent::class.java),
    Overspeed(OverspeedTripEvent::class.java),
    PhoneUsage(PhoneUsageTripEvent::class.java),
    Waypoint(WaypointTripEvent::class.java),
    StartEnd(StartEndTripEvent::class.java),
    Unknown
}
