package device

/** The options of a device status update (DeviceService.update): the same choice as a clear of its alert state. */
typealias DeviceUpdateOptions = app.detail.actions.ClearOption
