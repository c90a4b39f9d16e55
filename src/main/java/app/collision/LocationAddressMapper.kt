package app.collision

import android.location.Location
import app.util.Wrappers
import fr.k_2

class LocationAddressMapper(
    val viewModel: CollisionViewModel,
) : k_2<Location, Any> {

    /**
     * Looks up the address for the location's latitude and longitude.
     */
    override fun apply(location: Location): Any =
        Wrappers.wrap(
            viewModel.geocoding
                .getAddress(location.latitude, location.longitude)
        )
}
