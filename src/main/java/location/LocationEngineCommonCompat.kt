/*
 * Adapts a compat LocationEngine to LocationEngineCommon and keeps a map from each caller's
 * ResultCallback to its engine-side callback.
 */
package location

import com.mapbox.common.location.compat.LocationEngine
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

internal class LocationEngineCommonCompat(
    val compatEngine: LocationEngine
) : LocationEngineCommon {
    /**
     * Keyed by the caller's callback, with the engine callback as the value; equality and hashCode
     * include this map, so two wrappers over one engine differ once their registrations differ.
     */
    val callbacks =
        hashMapOf<ResultCallback<LocationResultHolder>, LocationEngineCallback<LocationEngineResult>>()

    /**
     * Equal only for the same concrete class with an equal engine and an equal callback map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationEngineCommonCompat

        if (compatEngine != other.compatEngine) return false
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = compatEngine.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationEngineCommonCompat(compatEngine=$compatEngine, callbacks=$callbacks)"
    }
}
