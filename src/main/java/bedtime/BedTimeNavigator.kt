package bedtime

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeDetailsActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import navigation.Destination
import navigation.NavigationHandler
import navigation.Navigator

/** Opens the bed time summary and details screens with the extras their onCreate reads. */
class BedTimeNavigator : NavigationHandler {

    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        SetBedTimeDestination::class.java,
        BedTimeDetailsDestination::class.java,
        dialogs.BedTimeDialog::class.java
    )

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        val intent: Intent? = when (destination) {
            is SetBedTimeDestination -> destination.args.let { args ->
                Intent(context, SetBedTimeSummaryActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    putExtra("EXTRA_PROVISION_IDENTIFIER", args.provisionIdentifier)
                    putExtra("EXTRA_ONBOARDING_FLOW", args.onboardingFlow)
                    putExtra("EXTRA_FROM_MAIN", args.fromMain)
                }
            }
            // The details' Save (which then finishes): back to the summary beneath it, which shows the edited times.
            is BedTimeDetailsDestination -> destination.args.let { args ->
                Intent(context, SetBedTimeSummaryActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("EXTRA_PROFILE_ID", args.profileId)
                    putExtra("EXTRA_PROVISION_IDENTIFIER", args.provisionIdentifier)
                    putExtra("EXTRA_ONBOARDING_FLOW", args.onboardingFlow)
                    putExtra("EXTRA_FROM_MAIN", args.fromMain)
                }
            }
            // The summary's row or switch for one half of the week (its callers pass true for the weekend half):
            // that half's details, for the summary's profile and flow.
            is dialogs.BedTimeDialog -> (context as SetBedTimeSummaryActivity).let { summary ->
                Intent(context, SetBedTimeDetailsActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", summary.profileId)
                    putExtra("EXTRA_PROVISION_IDENTIFIER", summary.provisionIdentifier)
                    putExtra("EXTRA_ONBOARDING_FLOW", summary.onboardingFlow)
                    putExtra("EXTRA_FROM_MAIN", summary.fromMain)
                    putExtra("EXTRA_BED_TIME_IS_WEEKEND", destination.args.isWeeknight)
                }
            }
            else -> null
        }
        if (intent != null) navigator.startActivity(context, intent, null)
    }
}
