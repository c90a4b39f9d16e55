/*
 * Shows an emitted String as the activity's description. In the collision setup it is the success
 * handler of the address lookup.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

class ErrorMessageConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(error: T) {
        activity.showDescription(error as String)
    }
}
