package com.dallenia.safepath.family.core.data.model.command

/**
 * Asks a device for its location: numUpdates fixes (1 for a single fix), interval between them,
 * and when the app is to be notified of the new location.
 */
class LocateCommand : DeviceCommand(DeviceCommandType.Locate) {
    var numUpdates: Int? = null
    var interval: Int? = null
    var notify: Notify? = null
}
