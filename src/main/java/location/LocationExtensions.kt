package location

import android.location.Location
import geo.LocationUtils

/** Same as LocationUtils.isSameLocation: both null, or the same fix. */
fun Location?.isSameLocation(other: Location?): Boolean = LocationUtils.isSameLocation(this, other)
