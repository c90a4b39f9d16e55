/*
 * Rx function that geocodes a location through the view model's geocoder and formats the address.
 * The lookup runs synchronously inside apply; Single.just only wraps the finished string.
 */
package app.collision

import android.location.Location
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import parentalcontrol.timelimit.AddressFormatter
import io.reactivex.rxjava3.functions.Function

class LocationAddressMapper(
    val viewModel: CollisionViewModel,
) : Function<Location, SingleSource<String>> {

    override fun apply(location: Location): SingleSource<String> =
        Single.just(AddressFormatter.getHumanReadableStringFromAddress(
            viewModel.geocoding
                .getAddress(location.latitude, location.longitude)
        ))
}
