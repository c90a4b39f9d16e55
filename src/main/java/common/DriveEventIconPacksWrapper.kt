package common

import app.resources4.DrawableRes

/**
 * Map icons of the trip events, one pack per event type. Each pack lists the icon of an event
 * that is not selected (a small circle in the event's colour) first and the icon of the selected
 * event (the full event icon) second; callers pick index 1 for the selected event.
 */
class DriveEventIconPacksWrapper {
    val hardAccelerationIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_rapid_accel, DrawableRes.ic_map_rapid_accels)
    val hardBrakeIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_hard_brakes, DrawableRes.ic_map_hard_brakes)
    val hardTurnIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_hard_turns, DrawableRes.ic_map_hard_turns)
    val phoneUsageIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_phone_usage, DrawableRes.ic_map_phone)
    val overspeedIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_over_speed, DrawableRes.ic_map_over_speed)
    val collisionIcons: List<Int> =
        listOf(DrawableRes.shape_circle_event_collision, DrawableRes.ic_map_crash_detection)
}
