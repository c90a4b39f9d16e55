/*
 * Turns each of four destination types into an Android Intent and hands it to the navigator, which
 * starts it with no options. destinations() declares which classes this registry handles, and
 * navigate() matches on the runtime type. The set and the when branches must be kept in step: a
 * null or unmatched destination yields no intent and is ignored without any error.
 */
package navigation.destinations

import android.content.Context
import android.content.Intent
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelIntroActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ProfileNavigationHandler : NavigationRegistry {

    override fun destinations(): Set<Class<out Destination<*>>> =
        setOf(
            RalvaRelIntroDestination::class.java,
            RalvaRelListDestination::class.java,
            RalvaRelEditDestination::class.java,
            ProfileDetailsDestination::class.java
        )

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>?) {
        val intent: Intent? = when (destination) {
            is RalvaRelIntroDestination -> {
                // The three RalvaRel screens receive the profile id under the key
                // EXTRA_PROFILE_ID, and the edit screen also receives the usage type under
                // EXTRA_USAGE_TYPE.
                Intent(context, RalvaRelIntroActivity::class.java)
                    .putExtra("EXTRA_PROFILE_ID", destination.args.profileId)
            }
            is RalvaRelListDestination -> {
                Intent(context, RalvaRelListActivity::class.java)
                    .putExtra("EXTRA_PROFILE_ID", destination.args.profileId)
            }
            is RalvaRelEditDestination -> {
                Intent(context, RalvaRelEditActivity::class.java)
                    .putExtra("EXTRA_PROFILE_ID", destination.args.profileId)
                    .putExtra("EXTRA_USAGE_TYPE", destination.args.usageType)
            }
            is ProfileDetailsDestination -> {
                // SINGLE_TOP together with CLEAR_TOP makes an existing details activity in the
                // task come forward with everything above it closed, instead of a new copy being
                // stacked.
                ProfileDetailsActivity.newIntent(context, destination.args.profileId)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            else -> null
        }

        intent?.let { navigator.startActivity(context, it, null) }
    }
}
