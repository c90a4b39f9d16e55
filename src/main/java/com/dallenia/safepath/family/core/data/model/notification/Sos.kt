/*
 * Holds an SOS location and address, overriding data-class equality so locations are compared
 * through LocationUtils.isSameLocation.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import geo.LocationUtils

data class Sos(var location: Location?, var address: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Sos

        // Locations are compared through a helper rather than Location.equals
        if (!LocationUtils.isSameLocation(location, other.location)) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Hashes only address, so objects equal by the checks above share a hash.
     */
    override fun hashCode(): Int = address.hashCode()
}
