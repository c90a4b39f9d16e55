package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveTripsReportFragment

class DriveErrorRetryConsumer<T>(val fragment: DriveTripsReportFragment) : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.n(throwable)
        // Any failure leaves the trips screen in its empty state.
        fragment.showEmptyState()
    }
}
