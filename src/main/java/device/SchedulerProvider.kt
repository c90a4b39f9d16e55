package device

/** The app's scheduler provider (app.device.SchedulerProvider), under the name some callers import. */
typealias SchedulerProvider = app.device.SchedulerProvider
