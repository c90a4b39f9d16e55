package family.client.app.core.main.ui.parentalcontrol

import app.resources4.StringIds
import app.routes.BedTimeRoute
import app.routes.HomeBaseDeviceListRoute
import app.routes.TimeLimitsIntroRoute
import app.ui.ActivityResumeTooltip
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.functions.Consumer

/**
 * The categories were saved. In onboarding the next step is bed time (None level) or the time
 * limits intro; in the home-base flow it is the home base's device list; otherwise the screen says
 * the filter takes a moment to apply and closes.
 */
class CategorySaveSuccessConsumer(private val activity: ParentalControlCategoryListActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.showProgress(false, null)
        when {
            activity.onboardingFlow -> {
                val route = if (activity.ageGroup == ProfileAgeGroup.None) {
                    BedTimeRoute(activity.profileId, activity.onboardingFlow, activity.fromMainFlag, activity.provisionIdentifier)
                } else {
                    TimeLimitsIntroRoute(activity.profileId, activity.onboardingFlow, activity.fromMainFlag, activity.provisionIdentifier)
                }
                activity.navigator.navigate(activity, route)
            }
            activity.homeBaseFlow -> activity.navigator.navigate(
                activity,
                HomeBaseDeviceListRoute(
                    activity.profileId,
                    activity.intent.getStringExtra("EXTRA_LOCAL_TOKEN"),
                    activity.intent.getStringExtra("EXTRA_DEVICE_UDID")
                )
            )
            else -> {
                ActivityResumeTooltip.showTooltip(activity.application, activity.getString(StringIds.vpn_delay_snackbar))
                activity.finish()
            }
        }
    }
}
