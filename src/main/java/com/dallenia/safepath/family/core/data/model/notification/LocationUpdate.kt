package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location

/**
 * A device's new position.
 */
data class LocationUpdate(var location: Location? = null)
