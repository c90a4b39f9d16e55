package app.family.shared.core.lib.navigation

import android.app.Activity
import android.content.Intent
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.data.model.drive.Trip

/** Opens the trip screens from the trip history screen. */
class TripNavigator(val activity: Activity) {
    /** Opens one trip's details, with the device it was driven with. */
    fun openTripDetails(trip: Trip, deviceUdid: String?) {
        activity.startActivity(Intent(activity, TripDetailsActivity::class.java).apply {
            putExtra("EXTRA_TRIP", trip)
            putExtra("EXTRA_DEVICE_UDID", deviceUdid)
        })
    }
}
