/*
 * Passes each emitted list of trip rows to the trips report adapter, which replaces the rows it
 * currently shows.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveTripsReportFragment
import app.ui.clicks.AllTripsData

class DriveListConsumer(val fragment: DriveTripsReportFragment) : io.reactivex.rxjava3.functions.Consumer<List<AllTripsData>> {
    override fun accept(value: List<AllTripsData>) {
        fragment.adapter.submitList(value)
    }
}
