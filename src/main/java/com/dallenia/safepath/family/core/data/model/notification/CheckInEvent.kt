package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import geo.LocationUtils

/**
 * A device checked in: where it was and, when the back end could resolve it, the address there.
 */
data class CheckInEvent(
    var location: Location?,
    var address: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CheckInEvent

        // Location does not override equals, so compare through the helper
        val thisLocation = location
        val otherLocation = other.location
        if (thisLocation == null || otherLocation == null) {
            if (thisLocation !== otherLocation) return false
        } else if (!LocationUtils.isSameLocation(thisLocation, otherLocation)) {
            return false
        }
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // Location has no value-based hash and is compared through the helper, so only address is hashed
        var result = 0
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }
}
