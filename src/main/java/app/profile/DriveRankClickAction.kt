/*
 * Handles a tap on the drive-ranking button by tracking it, then asking the price plan whether
 * drive ranking is allowed.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class DriveRankClickAction(private val container: SliderCardsViewContainer) : (View) -> Unit {
    /**
     * The check runs on IO and answers on the main thread. Its subscription lives in the
     * container's composite disposable.
     */
    override fun invoke(p1: View) = container.analytics.track("DriveRankProfileDetailsBtn")
            .let { container.compositeDisposable }
            .add(container.profileInteractor.pricePlanService.allowsDriveRanking()
                    .subscribeOn(container.schedulerProvider.ioScheduler())
                    .observeOn(container.schedulerProvider.mainThreadScheduler())
                    .subscribe(DriveRankingUpsellHandler(container), DriveRankErrorLogger))
            .let { Unit }
}
