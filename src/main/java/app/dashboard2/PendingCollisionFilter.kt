/*
 * Keeps only family events whose data is a pending Collision that a CollisionAlertWindow built
 * from host.collisionConfig agrees to show.
 */
package app.dashboard2

import app.dashboard2.CollisionAlertWindow as AnalyticsEvent2
import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.FamilyEvent

class PendingCollisionFilter(
    private val host: DashboardViewModel
) : io.reactivex.rxjava3.functions.Function<List<FamilyEvent<*>>, List<FamilyEvent<*>>> {
    /**
     * A window is built for each collision event but is consulted only for pending ones, since &&
     * short-circuits. The result is a new ArrayList.
     */
    override fun apply(familyEvents: List<FamilyEvent<*>>): List<FamilyEvent<*>> = familyEvents.filterTo(arrayListOf()) {
        (it.data as? Collision)?.let { collision ->
            (collision.status == CollisionStatus.Pending && AnalyticsEvent2(host.collisionConfig).shouldShow(collision))
        } ?: run {
            // Events whose data is not a Collision fall through to false and are dropped.
            false
        }
    }
}
