package com.dallenia.safepath.family.core.data.model.command

import android.location.Location

/**
 * Raises an SOS from this phone: where it is (null when no fix is known) and the first address
 * line there (null when there is no location).
 */
class SosCommand(val address: String?, val location: Location?) : DeviceCommand(DeviceCommandType.Sos)
