/*
 * Turns typed navigation destinations into Android intents that start the matching activities.
 * destinations() tells the navigation registry which destination classes this handler accepts, and
 * navigate() maps each one to its activity, copies its args into intent extras, and hands the
 * intent to the Navigator. The set and the when branches must be kept in step: a class in the set
 * without a branch is accepted but silently not launched.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.onboarding.OffTimeOnboardingActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class ActivityDestinationHandler: NavigationRegistry {
    override fun destinations(): Set<Class<out Destination<*>>> =
        setOf(
            OffTimesDestination::class.java,
            OffTimeOnboardingDestination::class.java,
            OffTimeDetailsDestination::class.java,
            ProfileDetailsDestination::class.java,
        )

    /**
     * The extra keys are the ones each activity reads from its intent.
     */
    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        // Null means the destination is not handled here, and nothing is started.
        val launchIntent: Intent? = when (destination) {
            is OffTimesDestination -> run {
                val args = destination.args
                Intent(context, OffTimesActivity::class.java)
                    .apply {
                        putExtra("EXTRA_PROFILE_ID", args.profileId)
                        putExtra("EXTRA_FROM_OFF_TIME", args.fromOffTime)
                    }
            }

            is OffTimeOnboardingDestination -> run {
                val args = destination.args
                Intent(context, OffTimeOnboardingActivity::class.java)
                    .apply {
                        putExtra("EXTRA_PROFILE_ID", args.profileId)
                        putExtra("EXTRA_FROM_OFF_TIME", args.fromOffTime)
                    }
            }

            is OffTimeDetailsDestination -> run {
                val args = destination.args
                Intent(context, OffTimeDetailsActivity::class.java)
                    .apply {
                        putExtra("EXTRA_PROFILE_ID", args.profileId)
                        // Optional args are put only when present, so the activity sees a missing
                        // extra rather than a null value.
                        args.offTimeId?.let { putExtra("EXTRA_OFF_TIME_ID", it) }
                        args.offTimeName?.let { putExtra("EXTRA_OFF_TIME_NAME", it) }
                        // Copying into an ArrayList lets the days go through the Serializable
                        // overload of putExtra, which a plain List does not match.
                        args.offTimeDays?.let { putExtra("EXTRA_OFF_TIME_DAYS", ArrayList(it)) }
                        args.offTimeStart?.let { putExtra("EXTRA_OFF_TIME_START", it) }
                        args.offTimeEnd?.let { putExtra("EXTRA_OFF_TIME_END", it) }
                    }
            }

            is ProfileDetailsDestination -> run {
                Intent(context, ProfileDetailsActivity::class.java)
                    .apply {
                        putExtra("EXTRA_PROFILE_ID", destination.args.profileId)
                    }
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            else -> null
        }

        launchIntent?.let { navigator.startActivity(context, it, null) }
    }
}
