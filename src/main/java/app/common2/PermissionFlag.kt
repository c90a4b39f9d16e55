package app.common2

/**
 * Keys for per-permission states, such as the map in DriveStateCombiner.
 */
enum class PermissionFlag {
    PUSH_NOTIFICATION,
    PRECISE_LOCATION,
    LOCATION_SERVICES,
    LOCATION_ACCESS,
    BACKGROUND_REFRESH,
    PHYSICAL_ACTIVITY,
    BATTERY_OPTIMIZATION_OFF,
    ALARMS_AND_REMINDERS,
    POWER_SAVING_MODE
}
