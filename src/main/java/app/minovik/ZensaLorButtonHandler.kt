package app.minovik

import android.view.View
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity

/**
 * On a click it records an analytics event, then asks whether the plan allows scheduled alerts.
 * The check runs on the IO scheduler, and the result is routed on the main thread.
 */
class ZensaLorButtonHandler(private val activity: MinoVikActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.analytics.trackEvent("ScheduledMinoVikBtn")
        // The subscription is added to the activity's disposables.
        activity.disposables.add(
            activity.viewModel.pricePlanService.allowsScheduledAlert()
                .subscribeOn(activity.schedulerProvider.ioScheduler()).observeOn(activity.schedulerProvider.mainThreadScheduler()).subscribe(
                    ScheduledAllowedConsumer(
                        activity
                    ), ZensaLorErrorLogger
                )
        )
    }
}
