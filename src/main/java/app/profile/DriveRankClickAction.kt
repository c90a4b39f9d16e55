package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class DriveRankClickAction(private val container: SliderCardsViewContainer) : (View) -> Unit {
    /**
     * The subscription is held by the container's composite. The check runs on the io scheduler
     * and results return on the main thread.
     */
    override fun invoke(p1: View) = container.analytics.trackEvent("DriveRankProfileDetailsBtn")
            .let { container.compositeDisposable }
            .a(container.profileInteractor.pricePlanService.allowsDriveRanking()
                    .D(container.schedulerProvider.ioScheduler)
                    .t(container.schedulerProvider.mainThreadScheduler)
                    .B(DriveRankingUpsellHandler(container), DriveRankErrorLogger))
            .let { Unit }
}
