/*
 * Lists the kinds of trip event, each paired with the TripEvent subclass that represents it.
 * Unknown has no subclass, so its concreteClass is null.
 */
package com.dallenia.safepath.family.core.data.model.drive

enum class TripEventType(val concreteClass: Class<out TripEvent>? = null) {
    HardAcceleration(HardAccelerationTripEvent::class.java),
    HardBrake(HardBrakeTripEvent::class.java),
    Collision(CollisionTripEvent::class.java),
    HardTurn(HardTurnTripEvent::class.java),
    Overspeed(OverspeedTripEvent::class.java),
    PhoneUsage(PhoneUsageTripEvent::class.java),
    Waypoint(WaypointTripEvent::class.java),
    StartEnd(StartEndTripEvent::class.java),
    Unknown,
}
