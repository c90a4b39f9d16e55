/*
 * Maps five route types to Android activity launches. destinations() advertises which route
 * classes this registry serves, and navigate() turns a matching route's arguments into an Intent,
 * either built here with named extras or obtained from the target activity's createIntent helper.
 * The resulting Intent is started through the supplied Navigator, and a route that matches no
 * branch launches nothing.
 */
package app.routes

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsIntroActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class ActivityRouteHandler : NavigationRegistry {

    /**
     * Each class listed here has a matching branch in navigate below; a class added here without a
     * branch reaches the else case and starts nothing.
     */
    override fun destinations(): Set<Class<out Destination<*>>> {
        return setOf(
            FiltersRoute::class.java,
            CustomFiltersRoute::class.java,
            BedTimeRoute::class.java,
            TimeLimitsIntroRoute::class.java,
            HomeBaseDeviceListRoute::class.java,
        )
    }

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        val intent = when (destination) {
            is FiltersRoute -> {
                Intent(context, FiltersActivity::class.java).apply {
                    // The extra keys are plain string literals, so they must match the keys the
                    // target activity reads.
                    putExtra("EXTRA_PROFILE_ID", destination.args.profileId)
                }
            }

            is CustomFiltersRoute -> {
                val args = destination.args
                Intent(context, CustomFiltersActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    putExtra("EXTRA_HOME_BASE_FLOW", args.homeBaseFlow)
                }
            }

            is BedTimeRoute -> {
                // Bed time and time limits routes delegate Intent building to the activity's
                // createIntent, passing all four arguments by name.
                SetBedTimeActivity.createIntent(
                    context = context,
                    profileId = destination.args.profileId,
                    onboardingFlow = destination.args.onboardingFlow,
                    fromMain = destination.args.fromMain,
                    provisionIdentifier = destination.args.provisionIdentifier
                )
            }

            is TimeLimitsIntroRoute -> {
                TimeLimitsIntroActivity.createIntent(
                    context = context,
                    profileId = destination.args.profileId,
                    onboardingFlow = destination.args.onboardingFlow,
                    fromMain = destination.args.fromMain,
                    provisionIdentifier = destination.args.provisionIdentifier
                )
            }

            is HomeBaseDeviceListRoute -> {
                val args = destination.args
                Intent(context, HomeBaseDeviceListActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    // Optional extras are only added when present
                    if (args.localToken != null) {
                        putExtra("EXTRA_LOCAL_TOKEN", args.localToken)
                    }
                    if (args.deviceUdid != null) {
                        putExtra("EXTRA_DEVICE_UDID", args.deviceUdid)
                    }
                }
            }

            else -> {
                // Unknown destinations yield null rather than throwing, so navigate does nothing
                // for routes this registry does not handle.
                null
            }
        }

        if (intent != null) {
            navigator.startActivity(context, intent, null)
        }
    }
}
