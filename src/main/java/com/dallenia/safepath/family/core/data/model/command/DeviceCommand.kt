package com.dallenia.safepath.family.core.data.model.command

/** A command for a device; type tells the device which kind it is. */
abstract class DeviceCommand(val type: DeviceCommandType)
