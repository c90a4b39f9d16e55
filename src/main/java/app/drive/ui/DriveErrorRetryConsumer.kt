/*
 * Handles an error in the trips report stream by logging it as a warning and showing the
 * fragment's empty state.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveTripsReportFragment

class DriveErrorRetryConsumer(val fragment: DriveTripsReportFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.w(throwable)
        fragment.showEmptyState()
    }
}
