package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Forwards the pair unchanged to navigateSetup; T must be a Pair.
 */
class PairConsumer<T>(private val activity: CollisionActivity) : fr.e_2<T> {
    override fun accept(pair: T) {
        CollisionActivity.navigateSetup(activity, pair as Pair<*, *>)
    }
}
