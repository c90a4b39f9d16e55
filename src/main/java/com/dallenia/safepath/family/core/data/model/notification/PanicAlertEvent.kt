/*
 * Holds where a panic alert was raised and its address, and replaces the data-class equality so
 * that location is compared through LocationUtils.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import geo.LocationUtils

data class PanicAlertEvent(
    var location: Location,
    var address: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PanicAlertEvent

        // Location does not override equals, so compare through the helper
        if (!LocationUtils.isSameLocation(location, other.location)) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Only address is hashed; events that are equal always share an address, so they also share a
     * hash, while location stays out of the hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + address.hashCode()
        return result
    }
}
