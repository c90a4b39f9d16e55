package com.dallenia.safepath.family.core.data.model.command

import android.location.Location

/**
 * The own device checks in: where it is and the address there (formatted from the last
 * geocoding), the same pair a check-in event carries.
 */
class CheckInCommand(val address: String?, val location: Location?) : DeviceCommand(DeviceCommandType.CheckIn)
