/*
 * Passes an emitted Pair, cast unchecked with a Boolean second value, to
 * activity.setNavigateButton.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

class PairConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(pair: T) {
        activity.setNavigateButton(pair as Pair<*, Boolean>)
    }
}
