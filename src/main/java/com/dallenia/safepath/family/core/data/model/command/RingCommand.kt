package com.dallenia.safepath.family.core.data.model.command

/** Makes a device ring (the ring action on a device's screen). */
class RingCommand : DeviceCommand(DeviceCommandType.Ring)
