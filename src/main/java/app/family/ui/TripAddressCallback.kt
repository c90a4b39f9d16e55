/*
 * Receives the geocoder's answer for one trip event and writes it into the holder's location text,
 * ignoring the result when the holder's tag no longer points to that event.
 */
package app.family.ui

import android.location.Address
import android.widget.TextView
import com.dallenia.safepath.family.core.data.model.drive.StartEndTripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import geocoding.AddressCallback
import parentalcontrol.timelimit.AddressFormatter

class TripAddressCallback(private val viewHolder: TripEventAdapter.TripEventViewHolder, private val event: TripEvent): AddressCallback {
    override fun onAddress(address: Address) {
        // A holder rebound to another event meanwhile keeps that event's address.
        if (viewHolder.itemView.tag !== event) return
        // A start or end event with a safe zone name shows that name, and every other case shows
        // the formatted address.
        val name = if (event is StartEndTripEvent) event.safeZoneName else null
        (viewHolder.binding.viewE as TextView).text = name ?: AddressFormatter.format(address)
    }

    /**
     * On failure the location text is cleared.
     */
    override fun onFailure() {
        if (viewHolder.itemView.tag !== event) return
        (viewHolder.binding.viewE as TextView).text = ""
    }
}
