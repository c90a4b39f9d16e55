package app.device

/**
 * The per-profile device limits are the class LazyObjectFactory provides (Placeholder): screens
 * inject it under this name (ProfileDevicesActivity, InviteSuccessActivity, DeviceViewModel2).
 */
typealias MaxDevicesPerProfileConfigurationsUtils = Placeholder
