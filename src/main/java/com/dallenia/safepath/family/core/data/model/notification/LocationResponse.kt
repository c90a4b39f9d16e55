package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location

/**
 * A device's answer to a locate command; a response without a location carries no position.
 */
data class LocationResponse(var location: Location? = null)
