package helper

/**
 * The device state helper the history and map screens inject as `deviceViewHelper`: the same
 * class as [app.common2.DeviceStateManager].
 */
typealias DeviceViewHelper = app.common2.DeviceStateManager
