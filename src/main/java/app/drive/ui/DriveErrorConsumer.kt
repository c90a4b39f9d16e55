/*
 * Handles an error in the ranking screen stream by logging it as a warning and showing the
 * fragment's empty state.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveRankingFragment

class DriveErrorConsumer(val fragment: DriveRankingFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.w(throwable)
        fragment.showEmptyState()
    }
}
