package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveRankingFragment

class DriveErrorConsumer<T>(val fragment: DriveRankingFragment) : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.n(throwable)
        // Any failure leaves the ranking screen in its empty state.
        fragment.showEmptyState()
    }
}
