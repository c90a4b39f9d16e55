package app.collision

import android.location.Location
import app.util.Wrappers
import io.reactivex.rxjava3.functions.Function

class LocationAddressMapper(
    val viewModel: CollisionViewModel,
) : Function<Location, Any> {

    /**
     * Looks up the address for the location's latitude and longitude.
     */
    override fun apply(location: Location): Any =
        Wrappers.wrap(
            viewModel.geocoding
                .getAddress(location.latitude, location.longitude)
        )
}
