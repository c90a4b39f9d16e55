package app.common2

/**
 * The history list's trip/event text helper is the device state manager (device type names, states).
 */
typealias TripFormatter = DeviceStateManager
