/*
 * Maps navigation destinations to Android activity launches. ActivityRouter reports the five
 * destination classes it handles through destinations(). navigate() turns a matching destination's
 * arguments into an Intent, either built here with string extras or taken from the target
 * activity's own factory method, and hands it to the Navigator to start. A destination that
 * matches none of the branches yields no intent, and nothing is started.
 */
package app.navigation.destinations

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsIntroActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend.TimeLimitsWeekendActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class ActivityRouter : NavigationRegistry {

    /**
     * Each class listed here needs a matching branch in navigate(); a listed class without one
     * would fall to the null case and start nothing.
     */
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
            TimeLimitsDestination::class.java,
            TimeLimitsIntroDestination::class.java,
            TimeLimitsWeekendDestination::class.java,
            BedTimeDestination::class.java,
            ProfileDestination::class.java
    )

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        // The profile branch adds SINGLE_TOP with CLEAR_TOP, so an existing ProfileDetailsActivity
        // in the task is brought forward with the activities above it cleared, instead of a new
        // copy being stacked.
        val intent: Intent? = when (destination) {
            is TimeLimitsDestination -> {
                val args = destination.args
                Intent(context, TimeLimitsActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    putExtra("EXTRA_ONBOARDING_FLOW", args.onboardingFlow)
                    putExtra("EXTRA_FROM_MAIN", args.fromMain)
                    // This extra is added only when the identifier is non-null, so the receiving
                    // activity finds it absent rather than null.
                    args.provisionIdentifier?.let { putExtra("EXTRA_PROVISION_IDENTIFIER", it) }
                }
            }
            is TimeLimitsIntroDestination -> TimeLimitsIntroActivity.createIntent(context, destination.args.profileId, false, false, null)
            is TimeLimitsWeekendDestination -> {
                val args = destination.args
                Intent(context, TimeLimitsWeekendActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    putExtra("EXTRA_ONBOARDING_FLOW", args.onboardingFlow)
                }
            }
            is BedTimeDestination -> SetBedTimeActivity.createIntent(
                    context = context,
                    profileId = destination.args.profileId,
                    onboardingFlow = destination.args.onboardingFlow,
                    fromMain = destination.args.fromMain,
                    provisionIdentifier = destination.args.provisionIdentifier
            )
            is ProfileDestination -> ProfileDetailsActivity.newIntent(context, destination.args.profileId)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            else -> null
        }

        if (intent != null) navigator.startActivity(context, intent, null)
    }
}
