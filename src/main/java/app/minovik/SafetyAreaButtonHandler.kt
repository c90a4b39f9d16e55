package app.minovik

import android.view.View
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity

/**
 * On a click it records an analytics event, then asks whether the plan allows geofences and routes
 * the result.
 */
class SafetyAreaButtonHandler(private val activity: MinoVikActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.analytics.trackEvent("SafetyAreaMinoVikBtn")
        // Runs the check on the IO scheduler and handles the result on the main thread. The
        // subscription is added to the activity's disposables.
        activity.disposables.add(activity.viewModel.pricePlanService.allowsGeofence()
            .subscribeOn(activity.schedulerProvider.ioScheduler()).observeOn(activity.schedulerProvider.mainThreadScheduler()).subscribe(
                GeofenceAllowedConsumer(
                    activity
                ), GeofenceErrorLogger
            )
        )
    }
}
