/*
 * Lets a ResultCallback stand in for a LocationEngineCallback: each success result is wrapped in a
 * LocationResultHolder and each failure is forwarded unchanged.
 */
package location

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

internal class LocationCallbackAdapter(
    val delegate: ResultCallback<LocationResultHolder>
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult) {
        delegate.onSuccess(LocationResultHolder(result))
    }

    override fun onFailure(exception: Exception) {
        delegate.onFailure(exception)
    }
}
