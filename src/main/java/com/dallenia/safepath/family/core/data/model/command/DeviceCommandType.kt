package com.dallenia.safepath.family.core.data.model.command

/** The kinds of command the app sends to a device. */
enum class DeviceCommandType {
    Locate,
    Message,
    TamperedPermission,
    Sos,
    Ring,
    CheckIn
}
