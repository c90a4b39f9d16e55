package io

import android.location.Address
import geocoding.AddressCallback
import geocoding.Geocoder2
import parentalcontrol.timelimit.AddressFormatter

/**
 * Looks up the address at [lat], [lng] and hands [onAddress] its readable text. When no address is
 * found, [onAddress] is not called.
 */
fun Geocoder2.getAddress(lat: Double, lng: Double, onAddress: (String) -> Unit) {
    getAddress(lat, lng, object : AddressCallback {
        override fun onAddress(address: Address) {
            onAddress(AddressFormatter.getHumanReadableStringFromAddress(address))
        }

        override fun onFailure() {
        }
    })
}
