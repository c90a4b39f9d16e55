package app.map

import android.location.Address
import android.text.TextUtils
import geocoding.AddressCallback
import parentalcontrol.timelimit.AddressFormatter

/**
 * This [AddressCallback] implementation passes the readable text of a found address to the listener.
 */
class AddressLookupCallback(private val listener: (String) -> Unit) :
    AddressCallback {
    override fun onAddress(address: Address) {
        val text = address.getAddressLine(0)
        // Addresses whose first line is empty or null are dropped, and the listener is not called.
        if (!TextUtils.isEmpty(text)) {
            listener.invoke(AddressFormatter.getHumanReadableStringFromAddress(address))
        }
    }

    /**
     * A failed lookup leaves the listener uncalled.
     */
    override fun onFailure() {
    }
}
