/*
 * Routes navigation destinations to activity intents. destinations declares the five Destination
 * classes this registry handles. navigate matches the concrete destination type, destructures its
 * data-class Args, and puts the values into an Intent as string-keyed extras. The Intent is then
 * handed to the Navigator, and a destination that matches no branch starts nothing.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.activity.drive.DriveRankingActivity
import com.dallenia.safepath.family.core.activity.drive.DriveScoreActivity
import com.dallenia.safepath.family.core.activity.profile.OccupantTypeActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class DestinationRouter : NavigationRegistry {

    /**
     * Each class listed here has a matching branch in navigate, so adding a destination means
     * updating both places.
     */
    override fun destinations(): Set<Class<out Destination<*>>> {
        return setOf(
            CollisionDestination::class.java,
            DriveRankingDestination::class.java,
            DriveScoreDestination::class.java,
            OccupantTypeDestination::class.java,
            TripDetailsDestination::class.java
        )
    }

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>?) {
        val intent: Intent? = when (destination) {
            is CollisionDestination -> {
                // Data-class destructuring follows declaration order, so the first value is
                // profileId and the second is eventData.
                val (profileId, eventData) = destination.args
                Intent(context, CollisionActivity::class.java).apply {
                    // The target activities must read these exact key strings. The profile id is
                    // stored as a Long extra.
                    putExtra("EXTRA_PROFILE_ID", profileId)
                    putExtra("EXTRA_COLLISION_ACTIVITY_INTENT_DATA", eventData)
                }
            }
            is DriveRankingDestination -> {
                // DriveRankingDestination has no arguments, so its intent carries no extras.
                Intent(context, DriveRankingActivity::class.java)
            }
            is DriveScoreDestination -> {
                val (profileId) = destination.args
                Intent(context, DriveScoreActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", profileId)
                }
            }
            is OccupantTypeDestination -> {
                val (profileId) = destination.args
                Intent(context, OccupantTypeActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", profileId)
                }
            }
            is TripDetailsDestination -> {
                val (profileId, eventData) = destination.args
                Intent(context, TripDetailsActivity::class.java).apply {
                    putExtra("EXTRA_PROFILE_ID", profileId)
                    putExtra("EXTRA_FAMILY_EVENT", eventData)
                }
            }
            else -> null
        }
        if (intent != null) {
            // The third argument is passed as null.
            navigator.startActivity(context, intent, null)
        }
    }
}
